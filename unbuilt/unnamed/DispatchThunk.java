/*
 * Runs deferred actions through Kotlin's Function0: each instance pairs an int kind with a target,
 * and invoke casts the target to the type that kind expects and returns what it builds. Most kinds
 * return default preferences for a fragment's context. Other kinds wrap an array, report a full
 * draw, call open on a builder, create a database open helper, test a task status, or fetch a
 * back-stack entry's SavedStateHandle. The rest set up a navigation host controller from saved
 * state, wrap a Function0, or build a polymorphic serial descriptor. A kind paired with the wrong
 * target type throws ClassCastException at invoke.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvetor.tlstunnel.App;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ProMonitor;
import com.cyvetor.tlstunnel.ui.About;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.Logs;
import com.cyvetor.tlstunnel.ui.Others;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;
import com.cyvetor.tlstunnel.ui.imex.Importar;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class DispatchThunk implements Function0 {
    /**
     * Fixed at construction, so a given instance always performs the same action each time invoke
     * is called.
     */
    public final int kind;
    /**
     * Each branch casts this differently: kind 3 expects an Object array and kind 16 expects the
     * route string itself.
     */
    public final Object target;

    public DispatchThunk(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 2:
                // Kinds 6, 8, 11, 14, 21 and 23 follow the same pattern and return
                // PreferencesProvider.getDefault for the fragment's context, which needs the
                // fragment to have a context.
                return (Object) PreferencesProvider.getDefault(((AppFilterFragment) target).requireContext());
            case 3:
                return (Object) new ArrayWrapper((Object[]) target);
            // Calls reportFullyDrawn only for its effect and returns null, whereas kind 18 and the
            // default branch return UnitValue.INSTANCE.
            case 4:
                ((BaseComponentActivity) target).reportFullyDrawn();
                return null;
            case 6:
                return (Object) PreferencesProvider.getDefault(((SettingsFragment) target).requireContext());
            case 7:
                return (Object) ((ConsentRequestBuilder) target).open(":memory:");
            case 8:
                return (Object) PreferencesProvider.getDefault(((ExportConfigDialog) target).requireContext());
            case 9:
                FrameworkOpenHelper openHelperSpec = (FrameworkOpenHelper) target;
                Context context = openHelperSpec.context;
                String str = openHelperSpec.name;
                // When the name is null or the no-backup flag is off, the name passes through as
                // given. Otherwise it becomes an absolute path under getNoBackupFilesDir, so x.db
                // with the flag on gives <noBackupFilesDir>/x.db. Both paths create a new
                // DatabaseHolder(0, false) and pass the spec's callback and data-loss flag.
                OpenHelper openHelper = (str == null || !openHelperSpec.useNoBackupDirectory) ? new OpenHelper(context, str, new DatabaseHolder(0, false), openHelperSpec.callback, openHelperSpec.allowDataLossOnRecovery) : new OpenHelper(context, new File(context.getNoBackupFilesDir(), str).getAbsolutePath(), new DatabaseHolder(0, false), openHelperSpec.callback, openHelperSpec.allowDataLossOnRecovery);
                openHelper.setWriteAheadLoggingEnabled(openHelperSpec.writeAheadLoggingEnabled);
                return (Object) openHelper;
            case 11:
                return (Object) PreferencesProvider.getDefault(((PrefsFragment) target).requireContext());
            case 13:
                TaskStatus status = ((StatusCheck) target).status;
                // Returns false only while the task runs: not started gives true, started and
                // finished gives true, and started but unfinished gives false.
                return (Object) Boolean.valueOf(!status.isStarted() || status.isFinished());
            case 14:
                return (Object) PreferencesProvider.getDefault(((Logs) target).requireContext());
            case 15:
                BackStackEntryImpl entryImpl = ((BackStackEntry) target).impl;
                StateHandle handle = null;
                // Attachment is checked before destruction, so an unattached entry reports the
                // first message whatever its lifecycle state. handle stays null on both error
                // paths.
                if (!entryImpl.attached) {
                    Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                } else if (entryImpl.lifecycle.state == LifecycleState.DESTROYED) {
                    Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                } else {
                    BackStackEntry entry = entryImpl.entry;
                    ModelFactory factory = (ModelFactory) entryImpl.defaultFactory.getValue();
                    ModelExtras defaultViewModelCreationExtras = entry.getDefaultViewModelCreationExtras();
                    factory.getClass();
                    ModelProvider provider = new ModelProvider(entry.getViewModelStore(), factory, defaultViewModelCreationExtras);
                    ClassRef classRef = ClassRefs.of(SavedStateModel.class);
                    String qualifiedName = classRef.getQualifiedName();
                    // A null qualified name, as for local or anonymous classes, is rejected before
                    // any key is built.
                    if (qualifiedName == null) {
                        Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
                    } else {
                        // The key is the DefaultKey prefix plus the class's qualified name, so
                        // repeated calls on one entry look up the same SavedStateModel and return
                        // its handle.
                        handle = ((SavedStateModel) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).handle;
                    }
                }
                return (Object) handle;
            case 16:
                String str2 = (String) target;
                return (Object) new RouteRequest(str2, null, null);
            case 17:
                NavHostFragment navHostFragment = (NavHostFragment) target;
                Context context2 = navHostFragment.getContext();
                if (context2 == null) {
                    Checks.illegalState("NavController cannot be created before the fragment is attached");
                    return null;
                }
                HostController hostController = new HostController(context2);
                ControllerCore core = hostController.core;
                LifecycleObserverImpl lifecycleObserver = core.lifecycleObserver;
                NavigatorRegistry navigatorRegistry = core.navigatorRegistry;
                // The observer moves only when the owner changes: it is removed from the previous
                // owner's lifecycle, if there is one, before being added to the fragment's.
                if (!navHostFragment.equals(core.lifecycleOwner)) {
                    LifecycleHost previousOwner = core.lifecycleOwner;
                    if (previousOwner != null) {
                        LifecycleRef lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(lifecycleObserver);
                        }
                    }
                    core.lifecycleOwner = navHostFragment;
                    navHostFragment.getLifecycle().addObserver(lifecycleObserver);
                }
                ModelStore viewModelStore = navHostFragment.getViewModelStore();
                viewModelStore.getClass();
                // The nav view model may only change while backQueue is empty; once backQueue
                // holds entries, a different store is an illegal state.
                if (!Intrinsics.areEqual(core.viewModel, ViewModelSupport.navViewModelOf(viewModelStore))) {
                    if (!core.backQueue.isEmpty()) {
                        Checks.illegalState("ViewModelStore should be set before setGraph call");
                        return null;
                    }
                    core.viewModel = ViewModelSupport.navViewModelOf(viewModelStore);
                }
                Context requireContext = navHostFragment.requireContext();
                requireContext.getClass();
                FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
                childFragmentManager.getClass();
                // Dialog and fragment navigators both use the child fragment manager and are
                // registered before any setGraph call below.
                navigatorRegistry.add(new DialogNavigatorImpl(requireContext, childFragmentManager));
                Context requireContext2 = navHostFragment.requireContext();
                requireContext2.getClass();
                FragmentManager childFragmentManager2 = navHostFragment.getChildFragmentManager();
                childFragmentManager2.getClass();
                int id = navHostFragment.getId();
                // 0 and -1 (View.NO_ID) mean the fragment has no usable id, so the fragment
                // navigator falls back to R.id.nav_host_fragment_container.
                if (id == 0 || id == -1) {
                    id = R.id.nav_host_fragment_container;
                }
                navigatorRegistry.add(new FragmentNavigatorImpl(requireContext2, childFragmentManager2, id));
                // consumeRestoredStateForKey hands the bundle over once, so this block only
                // restores state after a recreation that saved controller state.
                Bundle savedState = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                if (savedState != null) {
                    savedState.setClassLoader(context2.getClassLoader());
                    LinkedHashMap linkedHashMap = core.backStackStates;
                    Bundle bundle = null;
                    // If the key is present but holds null, MathUtil.missingKey runs and then
                    // throw null; if the key is absent, navigatorStateToRestore stays null.
                    if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        bundle = savedState.getBundle("android-support-nav:controller:navigatorState");
                        if (bundle == null) {
                            MathUtil.missingKey("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    }
                    core.navigatorStateToRestore = bundle;
                    // Saved back-stack bundles are copied into an array and kept on core for later
                    // restoration; without the key the field is null.
                    core.backStackToRestore = savedState.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) FutureHelper.getParcelableList(savedState, "android-support-nav:controller:backStack").toArray(new Bundle[0]) : null;
                    // backStackStates is cleared before refilling, so no entries from an earlier
                    // state remain mixed in.
                    linkedHashMap.clear();
                    // Both keys must be present. The i-th destination id is then paired with the
                    // i-th id string, so ids [5, 7] with strings [a, empty] give {5: a, 7: null}.
                    // The string list must be at least as long as the id array.
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] intArray = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (intArray == null) {
                            MathUtil.missingKey("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        List stringArrayList = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stringArrayList == null) {
                            MathUtil.missingKey("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int i3 = 0;
                        for (int i4 : intArray) {
                            int i5 = i3 + 1;
                            Integer valueOf = Integer.valueOf(i4);
                            core.backStackMap.put(valueOf, !Intrinsics.areEqual(stringArrayList.get(i3), "") ? (String) stringArrayList.get(i3) : null);
                            i3 = i5;
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> stringArrayList2 = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stringArrayList2 == null) {
                            MathUtil.missingKey("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        for (String str3 : stringArrayList2) {
                            // Only ids with their own backStackStates:<id> key get an EntryDeque,
                            // sized to the stored list and filled in order with SavedEntryState
                            // wrappers.
                            if (savedState.containsKey("android-support-nav:controller:backStackStates:" + str3)) {
                                ArrayList entries = FutureHelper.getParcelableList(savedState, "android-support-nav:controller:backStackStates:" + str3);
                                EntryDeque deque = new EntryDeque(entries.size());
                                Iterator it = entries.iterator();
                                while (it.hasNext()) {
                                    deque.addLast(new SavedEntryState((Bundle) it.next()));
                                }
                                linkedHashMap.put(str3, deque);
                            }
                        }
                    }
                    boolean deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    Boolean bool;
                    // Reading with default false and then default true tells an absent key from a
                    // stored false. False followed by true means the key is absent, which gives
                    // null and then false below; otherwise the stored value is used.
                    if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        bool = null;
                    } else {
                        bool = deepLinkHandled;
                    }
                    hostController.deepLinkHandled = bool != null ? bool.booleanValue() : false;
                }
                // Registered under the key just consumed, so the next state save can include this
                // controller's state.
                navHostFragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:navControllerState", new StateProvider(3, hostController));
                Bundle graphState = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                if (graphState != null) {
                    // A graph id saved by a previous instance replaces the field before the
                    // graphId provider is registered.
                    navHostFragment.graphId = graphState.getInt("android-support-nav:fragment:graphId");
                }
                navHostFragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId", new StateProvider(4, navHostFragment));
                int i6 = navHostFragment.graphId;
                LazyPrefs lazyPrefs = hostController.graphInflater;
                // A nonzero graphId takes priority. Otherwise the graph id and start-destination
                // arguments come from the fragment arguments, and if neither gives an id, no graph
                // is set. Only the arguments path passes start arguments.
                if (i6 != 0) {
                    core.setGraph(((GraphInflater) lazyPrefs.getValue()).inflate(i6), null);
                } else {
                    Bundle arguments = navHostFragment.getArguments();
                    int i7 = arguments != null ? arguments.getInt("android-support-nav:fragment:graphId") : 0;
                    Bundle bundle2 = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                    if (i7 != 0) {
                        core.setGraph(((GraphInflater) lazyPrefs.getValue()).inflate(i7), bundle2);
                    }
                }
                return (Object) hostController;
            // Runs the wrapped Function0, discards its result and returns UnitValue.INSTANCE
            // instead.
            case 18:
                ((Function0) target).invoke();
                return UnitValue.INSTANCE;
            case 21:
                return (Object) PreferencesProvider.getDefault(((ReservedBypassFragment) target).requireContext());
            case 22:
                PolymorphicBase polymorphic = (PolymorphicBase) target;
                // Builds an OPEN descriptor named kotlinx.serialization.Polymorphic with no
                // element descriptors and its builder step supplied by ActionThunk(6,
                // polymorphic), then pairs it with the target's baseClass.
                return (Object) new ContextDescriptor(CompactHashes.buildDescriptor("kotlinx.serialization.Polymorphic", PolyKind.OPEN, new SerialDescriptor[0], new ActionThunk(6, polymorphic)), polymorphic.baseClass);
            case 23:
                return (Object) PreferencesProvider.getDefault(((PrivateServerDialog) target).requireContext());
            case 28:
                return (Object) ViewModelSupport.forOwner((StoreOwner) target);
            // Every kind without its own case lands here, including 0, 1, 5 and unknown values, so
            // the target must then be a StateRegistryHost. That host gets a LifecycleHook
            // observer.
            default:
                LifecycleHost host = (StateRegistryHost) target;
                host.getLifecycle().addObserver(new LifecycleHook(0, host));
                return UnitValue.INSTANCE;
        }
    }
}
