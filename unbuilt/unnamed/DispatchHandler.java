/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs an integer kind
 * with a target object, and every callback method casts the target to the type it expects and
 * forwards the event to it. Methods that carry more than one behaviour (execute, createInstance,
 * onActivityResult, onSuccess and run) switch on kind, and each switch's default branch takes
 * every value not listed. Both fields are final, so a handler only works with the callbacks whose
 * casts match the target it was built with; any other call fails with a ClassCastException.
 * Several methods pass checked exceptions on unchanged through sneakyThrow.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.cyvetor.tlstunnel.ui.imex.Importar;
import com.cyvetor.tlstunnel.utils.mediation.GamRewardedCustomEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code target} holds the receiver.
 */
public final class DispatchHandler implements ResultCallback, TypeAdapterHolder, InsetsListener, CommitContentListener,
        CheckedRunnable, GuardedTask, OnSuccessListener, OnCompleteListener, MenuItemSelectedListener,
        ProductDetailsResponseListener, CancelListener, ComponentCreator, InstanceFactory, RequestSender,
        com.mbridge.msdk.config.activity.backdispatcher.b, WebViewCompat.WebViewStartUpCallback, OpenHelperFactory,
        com.mbridge.msdk.config.component.info.provider.listener.a {
    /**
     * Branch selector read by the switching methods. For example, in execute kind 23 clears
     * dropped-event rows, while any other value falls to the default branch and reschedules
     * pending contexts.
     */
    public final int kind;
    /**
     * Receiver for every callback. Its runtime type must match the cast in whichever method is
     * invoked.
     */
    public final Object target;

    /**
     * Nothing checks that kind and target belong together; whoever creates the handler must pair
     * them so the chosen branch's cast succeeds.
     */
    public DispatchHandler(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Runs event-store work. Kind 23 clears dropped-event records and stamps the upload time; any
     * other kind reschedules the contexts the store returns.
     */
    @Override
    public Object execute() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 23:
                {
                    EventStore store = (EventStore) ((StoreTask) obj).eventStore;
                    SQLiteDatabase database = store.getDatabase();
                    // Both statements run in one transaction. If either throws,
                    // setTransactionSuccessful is skipped and endTransaction in finally rolls both
                    // back, so the table is never cleared without the time being recorded.
                    database.beginTransaction();
                    try {
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        // The clock's current time is concatenated straight into the SQL as the
                        // new last_metrics_upload_ms value.
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                                + store.clock.getTime()).execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    SchedulerJob job = (SchedulerJob) obj;
                    // Each context returned by inTransaction is passed to the scheduler with
                    // arguments 1 and false. The loop runs after inTransaction has returned its
                    // result.
                    for (EventContext context : (Iterable<EventContext>) ((EventStore) job.store)
                            .inTransaction(new Panic(7))) {
                        ((ByteEncoder) job.scheduler).schedule(context, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public void a() {
        VCCpt.g((VCCpt) this.target);
    }

    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a) this.target, map);
    }

    @Override
    public boolean onNavItemSelected(MenuItem menuItem) {
        NavMenuBinder binder = (NavMenuBinder) this.target;
        // The getClass calls act as null checks: a null menu item, current destination or parent
        // graph throws NullPointerException here, before any navigation starts.
        menuItem.getClass();
        NavigationController navController = binder.navController;
        Destination current = navController.currentDestination();
        current.getClass();
        DestinationGraph parent = current.parent;
        parent.getClass();
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // The animation ids depend on the target's type: activity destinations get the R.anim
        // resources, and every other destination gets the R.animator resources of the same names.
        if (parent.findNode(menuItem.getItemId()) instanceof ActivityDestination) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        } else {
            enterAnim = R.animator.nav_default_enter_anim;
            exitAnim = R.animator.nav_default_exit_anim;
            popEnterAnim = R.animator.nav_default_pop_enter_anim;
            popExitAnim = R.animator.nav_default_pop_exit_anim;
        }
        int popUpTo;
        boolean popUpToInclusive;
        // Items outside the secondary menu category pop back to the graph's start destination.
        if ((menuItem.getOrder() & 196608) == 0) {
            int graphMarker = DestinationGraph.COMPANION_MARKER;
            // popUpTo is the id of the start destination found by walking the controller's graph,
            // and inclusive true means that entry is popped as well.
            popUpTo = NavigationHelpers.findStartDestination(navController.graph()).info.id;
            popUpToInclusive = true;
        } else {
            // -1 means no pop target. For example, order 65536 gives 65536 & 196608 = 65536, which
            // is non-zero and lands here, while order 3 gives 0 and takes the branch above.
            popUpTo = -1;
            popUpToInclusive = false;
        }
        // The options combine the pop settings chosen above with the four animation ids, passed by
        // position.
        NavigationOptions options = new NavigationOptions(true, true, popUpTo, false, popUpToInclusive, enterAnim,
                exitAnim, popEnterAnim, popExitAnim);
        try {
            binder.navigate(menuItem.getItemId(), options);
            Destination destination = navController.currentDestination();
            // Success means the destination reached matches the item id, so a navigation that ends
            // somewhere else returns false.
            return destination != null && DestinationMatcher.matches(menuItem.getItemId(), destination);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            int destinationMarker = Destination.COMPANION_MARKER;
            Context context = binder.context;
            int itemId = menuItem.getItemId();
            String name;
            // Ids up to 16777215 (0xFFFFFF) are shown as plain numbers, so id 42 becomes "42".
            // Larger ids are looked up with getResourceName and fall back to the decimal id if the
            // resource is not found.
            if (itemId <= 16777215) {
                name = String.valueOf(itemId);
            } else {
                try {
                    name = context.getResources().getResourceName(itemId);
                    name.getClass();
                }
                catch (Resources.NotFoundException notFoundException) {
                    name = String.valueOf(itemId);
                }
            }
            // The message names the item and the current destination, and the selection is
            // reported as not handled by returning false.
            StringBuilders.start("Ignoring onNavDestinationSelected for MenuItem ", name,
                    " as it cannot be found from the current destination ").append(navController.currentDestination()).toString();
            return false;
        }
    }

    @Override
    public void onAdEvent(TypedAmount typedAmount) {
        // Hands the reward amount to the rewarded custom event target through its static
        // notifyRewardComplete.
        GamRewardedCustomEvent.notifyRewardComplete((GamRewardedCustomEvent) this.target, typedAmount);
    }

    /**
     * Builds a database helper for the configured name, with both trailing flags set to true. A
     * null or empty name is sent to Checks.fail instead.
     */
    @Override
    public OpenHelper createOpenHelper(OpenHelperConfig config) {
        Context context = (Context) this.target;
        String name = config.name;
        OpenHelperCallback callback = config.callback;
        callback.getClass();
        if (name != null && name.length() != 0) {
            return (OpenHelper) new DatabaseOpenHelper(context, name, callback, true, true);
        }
        Checks.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
        // This null is returned only if Checks.fail returns normally.
        return null;
    }

    /**
     * Reapplies the icon button's current content description, together with the controller's
     * long-click listener, through IconHelpers.
     */
    @Override
    public void updateDescription() {
        IconController controller = (IconController) this.target;
        CheckableImageButton checkableImageButton = controller.iconButton;
        IconHelpers.applyDescription(checkableImageButton, controller.longClickListener, checkableImageButton.getContentDescription());
    }

    /**
     * Posts a gzip-compressed JSON batch to the request URL and turns the outcome into a
     * BackendResponse holding a status code, an optional redirect URL and a wait time in
     * milliseconds.
     */
    public BackendResponse send(ByteEncoder request) throws IOException {
        try {
            TransportBackend backend = (TransportBackend) this.target;
            URL url = (URL) request.url;
            if (Log.isLoggable(CoreUtils.tag("CctTransportBackend"), 4)) {
                String.format("Making request to: %s", url);
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Connect timeout is 30 seconds and read timeout 130 seconds, both given in
            // milliseconds.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(130000);
            connection.setDoOutput(true);
            // Redirects are not followed automatically, so a 301, 302 or 307 reaches the code
            // below and is returned with its Location.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // The API key header is sent only when the request carries a key.
            String apiKey = (String) request.apiKey;
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Leaving this try block closes the gzip stream, which writes the gzip trailer, so the
            // body is complete before the response code is read.
            try (OutputStream outputStream = connection.getOutputStream();
                    OutputStream stream = new GZIPOutputStream(outputStream)) {
                ImplHolder encoderHolder = backend.encoder;
                LogRequestBatch batch = (LogRequestBatch) request.payload;
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                JsonEncoderConfig config = (JsonEncoderConfig) encoderHolder.impl;
                JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders,
                        config.fallbackEncoder, config.ignoreNullValues);
                jsonValueWriter.write(batch);
                jsonValueWriter.finish();
                jsonValueWriter.jsonWriter.flush();
            }
            catch (ConnectException | UnknownHostException exception) {
                // A failure to connect is reported as status 500, with no URL and zero wait,
                // instead of being thrown.
                CoreUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                return new BackendResponse(500, null, 0L);
            }
            catch (EncodingError | IOException exception) {
                // Encoding failures and other I/O errors while writing are reported as status 400
                // rather than thrown.
                CoreUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                return new BackendResponse(400, null, 0L);
            }
            // getResponseCode blocks until the server's status line has been read.
            int responseCode = connection.getResponseCode();
            Integer code = responseCode;
            if (Log.isLoggable(CoreUtils.tag("CctTransportBackend"), 4)) {
                String.format("Status Code: %d", code);
            }
            CoreUtils.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            CoreUtils.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // Only 200 responses are parsed. Any other code that is not a redirect, for example
            // 404, is returned as is with no URL and a wait of 0.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return new BackendResponse(responseCode, null, 0L);
                }
                // The body is decompressed only when the server labels it gzip. The parsed
                // nextRequestWaitMillis becomes the wait in the result.
                try (InputStream inputStream = connection.getInputStream();
                        InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                ? new GZIPInputStream(inputStream) : inputStream) {
                    long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                    return new BackendResponse(responseCode, null, waitMillis);
                }
            }
            // For a redirect, the Location header becomes the new URL. If that header cannot be
            // turned into a URL, the exception leaves through the outer catch.
            String location = connection.getHeaderField("Location");
            return new BackendResponse(responseCode, new URL(location), 0L);
        }
        catch (Throwable throwable) {
            // Every throwable, including the declared IOException, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        try {
            InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
            ArrayList observers = dispatcher.observers;
            InsetsImpl impl = insets.impl;
            // Insets for type mask 519 and type 64 are combined with EdgeInsets.max, once as
            // currently visible and once ignoring visibility.
            EdgeInsets visible = EdgeInsets.max(impl.getInsets(519), impl.getInsets(64));
            EdgeInsets ignoringVisibility = EdgeInsets.max(impl.getInsetsIgnoringVisibility(519),
                    impl.getInsetsIgnoringVisibility(64));
            // The cached values are updated and the observers visited only when either combined
            // value differs from the cache, so repeated identical insets only return.
            if (!visible.equals(dispatcher.visibleInsets) || !ignoringVisibility.equals(dispatcher.stableInsets)) {
                dispatcher.visibleInsets = visible;
                dispatcher.stableInsets = ignoringVisibility;
                // Observers are visited from the last to the first.
                for (int i = observers.size() - 1; i >= 0; --i) {
                    ArrayList callbacks = ((InsetsObserver) observers.get(i)).callbacks;
                    int last = callbacks.size() - 1;
                    if (last >= 0) {
                        throw (Throwable) StringConcat.itemAt(last, callbacks);
                    }
                }
            }
            // The insets are returned unchanged, so this listener consumes none of them.
            return insets;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Kind 2 calls a no-argument constructor held in target; any other kind asks
     * InstanceAllocator.INSTANCE for an instance of the target class.
     */
    @Override
    public Object createInstance() {
        try {
            int kind = this.kind;
            Object obj = this.target;
            switch (kind) {
                case 2:
                    {
                        Constructor constructor = (Constructor) obj;
                        Object instance = null;
                        try {
                            // Passing a null argument array is how reflection calls a constructor
                            // that takes no arguments.
                            instance = constructor.newInstance((Object[]) null);
                        }
                        catch (InstantiationException instantiationException) {
                            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor)
                                    + "' with no args", instantiationException);
                        }
                        catch (InvocationTargetException invocationTargetException) {
                            // The cause is unwrapped, so the exception thrown inside the
                            // constructor, not the reflection wrapper, reaches ErrorUtils.raise.
                            ErrorUtils.raise("Failed to invoke constructor '" + ReflectionSupport.describe(constructor)
                                    + "' with no args", invocationTargetException.getCause());
                        }
                        catch (IllegalAccessException illegalAccessException) {
                            ReflectionAccessor accessor = ReflectionSupport.accessor;
                            ErrorUtils.raise("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                    illegalAccessException);
                        }
                        // instance is still null here only if ErrorUtils.raise returned instead of
                        // throwing.
                        return instance;
                    }
                default:
                    {
                        Class type = (Class) obj;
                        try {
                            return InstanceAllocator.INSTANCE.allocate(type);
                        }
                        catch (Exception exception) {
                            // Any allocation failure is wrapped in a RuntimeException whose
                            // message names the type.
                            throw new RuntimeException("Unable to create instance of " + type
                                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                    exception);
                        }
                    }
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object create(Dependencies dependencies) {
        // target is the qualified key used to look up the executor, so each factory instance
        // supplies the executor registered under its own key.
        QualifiedKey executorKey = (QualifiedKey) this.target;
        // Context and AppInstance are fetched as single dependencies, AdsHelper as a set,
        // UserAgentSource as a provider, and the executor by its qualifier.
        return new HeartbeatTracker((Context) dependencies.get(Context.class),
                ((AppInstance) dependencies.get(AppInstance.class)).persistenceKey(),
                dependencies.setOf(QualifiedKey.of(AdsHelper.class)), dependencies.getProvider(UserAgentSource.class),
                (Executor) dependencies.getQualified(executorKey));
    }

    /**
     * Turns content committed by a keyboard into a receive-content payload for the editable text.
     * Returns true only when performReceiveContent returns null, meaning the text handled all of
     * it.
     */
    public boolean onCommitContent(ImplHolder content, int n, Bundle bundle) {
        EditableText editableText = (EditableText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and later, bit 1 of n asks for a read permission grant first, and a failed
        // grant refuses the commit with false. For example, n = 1 on API 30 requests the grant,
        // while n = 0 skips it.
        if (sdkInt >= 25 && (n & 1) != 0) {
            try {
                ((ContentInfoImpl) content.impl).requestPermission();
            }
            catch (Exception exception) {
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) content.impl).unwrap();
            // The bundle is copied rather than changed in place, so the caller's extras stay as
            // they were. The unwrapped content info is stored under the androidx key.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoImpl info = (ContentInfoImpl) content.impl;
        ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform builder; older versions fill the compat builder's
        // fields directly. Both use source 2.
        if (sdkInt >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(bundle);
        return ViewTags.performReceiveContent(editableText, builder.build()) == null;
    }

    /**
     * Delivers activity results to the screen that kind selects; checked exceptions from any
     * branch leave through sneakyThrow unchanged.
     */
    @Override
    public void onActivityResult(Object object) {
        try {
            int kind = this.kind;
            Object obj = this.target;
            switch (kind) {
                case 0:
                    {
                        Aviso aviso = (Aviso) obj;
                        // The result is a Boolean. True finishes the notice; false keeps it open,
                        // restyles it in red, shows the permissaontfnegada text and relabels the
                        // apply button.
                        if ((Boolean) object) {
                            int resultCode = Aviso.RESULT_CODE;
                            aviso.finish();
                        } else {
                            View toolbar = aviso.toolbar;
                            // Each view field is checked before use. A null field is passed by
                            // name to Intrinsics.F0, and then throw null raises a
                            // NullPointerException.
                            if (toolbar == null) {
                                Intrinsics.F0("toolbar");
                                throw null;
                            }
                            toolbar.setBackground(ContextCompat.getDrawable(aviso.getApplicationContext(), R.color.red_a3));
                            View aplicar = aviso.aplicar;
                            if (aplicar == null) {
                                Intrinsics.F0("aplicar");
                                throw null;
                            }
                            aplicar.setBackground(ContextCompat.getDrawable(aviso.getApplicationContext(), R.drawable.bg_botaoe));
                            TextView msginfo = aviso.msginfo;
                            if (msginfo == null) {
                                Intrinsics.F0("msginfo");
                                throw null;
                            }
                            msginfo.setText(R.string.permissaontfnegada);
                            TextView aplicartxt = aviso.aplicartxt;
                            if (aplicartxt == null) {
                                Intrinsics.F0("aplicartxt");
                                throw null;
                            }
                            aplicartxt.setText(R.string.fechar);
                            View aplicarButton = aviso.aplicar;
                            if (aplicarButton == null) {
                                Intrinsics.F0("aplicar");
                                throw null;
                            }
                            // The button's listener is replaced, so a tap now runs ClickDispatcher
                            // with code 2 on the notice.
                            aplicarButton.setOnClickListener(new ClickDispatcher(aviso, 2));
                        }
                        return;
                    }
                case 5:
                    {
                        ExportConfigDialog dialog = (ExportConfigDialog) obj;
                        ResultData result = (ResultData) object;
                        int resultCode = result.resultCode;
                        Intent data = result.data;
                        // -1 is Activity.RESULT_OK. A cancelled picker, or a result without a URI,
                        // leaves the dialog unchanged.
                        if (resultCode == -1 && data != null && data.getData() != null) {
                            Uri uri = data.getData();
                            uri.getClass();
                            dialog.cfgfileUri = uri;
                            ContentResolver contentResolver = dialog.requireContext().getContentResolver();
                            Uri fileUri = dialog.cfgfileUri;
                            if (fileUri == null) {
                                Intrinsics.F0("cfgfileUri");
                                throw null;
                            }
                            // Mode "wt" opens the chosen document for writing and truncates it, so
                            // a shorter config leaves no old bytes at the end.
                            OutputStream stream = contentResolver.openOutputStream(fileUri, "wt");
                            stream.getClass();
                            dialog.cfgfileStream = stream;
                            // The stream is stored on the dialog before saveConfig is called with
                            // the dialog's shareAfterSave flag and false.
                            dialog.saveConfig(dialog.shareAfterSave, false);
                        }
                        return;
                    }
                case 7:
                    {
                        Fragment fragment = (Home) obj;
                        // Only result code -1 tries to start the VPN service; any other code does
                        // nothing.
                        if (((ResultData) object).resultCode == -1) {
                            try {
                                fragment.requireContext()
                                        .startService(new Intent(fragment.requireContext(), ServicoVpn.class));
                            }
                            catch (Exception exception) {
                                // Starting the service is best effort here.
                            }
                        }
                        return;
                    }
                default:
                    {
                        Importar importar = (Importar) obj;
                        ResultData result = (ResultData) object;
                        int flags = Importar.NO_FLAGS;
                        int resultCode = result.resultCode;
                        Intent data = result.data;
                        // An OK result with a URI relaunches Importar as a VIEW intent on that URI
                        // and closes the current instance. An OK result with no URI does nothing,
                        // and any other result only finishes.
                        if (resultCode == -1 && data != null) {
                            if (data.getData() != null) {
                                Intent intent = new Intent(importar.getApplicationContext(), Importar.class);
                                intent.setData(data.getData());
                                intent.setAction("android.intent.action.VIEW");
                                importar.startActivity(intent);
                                importar.finish();
                            }
                        } else {
                            importar.finish();
                        }
                        return;
                    }
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.u) this.target).a();
    }

    @Override
    public void onComplete(Task task) {
        MainActivity activity = (MainActivity) this.target;
        // The task's result is never checked, so the flag below is stored whether the task
        // succeeded or failed.
        task.getClass();
        int n = MainActivity.DEFAULT_INT;
        SharedPreferences sharedPreferences = activity.loadPreferences();
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("reviewRequested", true);
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply();
    }

    /**
     * Reads the subscription offers from a billing query and passes their prices and offer tokens
     * to the dialog. A non-OK response, no product, or a product without offers sends the dialog
     * to retryPurchaseQuery instead.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        ProVersionDialog dialog = (ProVersionDialog) this.target;
        billingResult.getClass();
        queryProductDetailsResult.getClass();
        // Response code 0 is the billing library's OK code; every other code retries.
        if (billingResult.getResponseCode() != 0) {
            dialog.retryPurchaseQuery();
            return;
        }
        List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
        productDetailsList.getClass();
        ProductDetails details = (ProductDetails) CollectionsKt.l0(productDetailsList);
        List<ProductDetails.SubscriptionOfferDetails> offers;
        if (details != null) {
            offers = details.getSubscriptionOfferDetails();
        } else {
            offers = null;
        }
        if (details != null && offers != null && !offers.isEmpty()) {
            ProductDetails.SubscriptionOfferDetails monthly = null;
            // The first offer whose base plan id is p1m becomes the monthly offer, and the first
            // with p1y the yearly one. Later offers with the same id are ignored.
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                if (Intrinsics.areEqual(offer.getBasePlanId(), "p1m")) {
                    monthly = offer;
                    break;
                }
            }
            ProductDetails.SubscriptionOfferDetails yearly = null;
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                if (Intrinsics.areEqual(offer.getBasePlanId(), "p1y")) {
                    yearly = offer;
                    break;
                }
            }
            ProductDetails.PricingPhases monthlyPhases;
            List<ProductDetails.PricingPhase> monthlyPhaseList;
            ProductDetails.PricingPhase monthlyPhase;
            String monthlyPrice;
            // A break anywhere in the chain from offer to formatted price gives an empty string
            // instead of null. For example, with no p1y offer, yearlyPrice is "" while the monthly
            // price still loads.
            if (monthly == null || (monthlyPhases = monthly.getPricingPhases()) == null
                    || (monthlyPhaseList = monthlyPhases.getPricingPhaseList()) == null
                    || (monthlyPhase = (ProductDetails.PricingPhase) CollectionsKt.l0(monthlyPhaseList)) == null
                    || (monthlyPrice = monthlyPhase.getFormattedPrice()) == null) {
                monthlyPrice = "";
            }
            ProductDetails.PricingPhases yearlyPhases;
            List<ProductDetails.PricingPhase> yearlyPhaseList;
            ProductDetails.PricingPhase yearlyPhase;
            String yearlyPrice;
            if (yearly == null || (yearlyPhases = yearly.getPricingPhases()) == null
                    || (yearlyPhaseList = yearlyPhases.getPricingPhaseList()) == null
                    || (yearlyPhase = (ProductDetails.PricingPhase) CollectionsKt.l0(yearlyPhaseList)) == null
                    || (yearlyPrice = yearlyPhase.getFormattedPrice()) == null) {
                yearlyPrice = "";
            }
            String monthlyToken;
            // Offer tokens follow the same rule: a missing offer or a null token becomes an empty
            // string.
            if (monthly == null || (monthlyToken = monthly.getOfferToken()) == null) {
                monthlyToken = "";
            }
            String yearlyToken;
            if (yearly == null || (yearlyToken = yearly.getOfferToken()) == null) {
                yearlyToken = "";
            }
            RadioGroup plansGroup = dialog.plansGroup;
            if (plansGroup == null) {
                Intrinsics.F0("rgplanos");
                throw null;
            }
            // The pending token follows the checked radio button: rb_anual picks the yearly token,
            // and any other choice the monthly one.
            dialog.pendingData = plansGroup.getCheckedRadioButtonId() == R.id.rb_anual ? yearlyToken : monthlyToken;
            LifecycleOwner owner = dialog.getViewLifecycleOwner();
            owner.getClass();
            // The loader gets both prices, both tokens and the product details, and is launched in
            // a scope tied to the dialog's view lifecycle owner.
            CoreUtils.launch(ScopeUtils.lifecycleScope(owner), null, null,
                    new SubscriptionPlanLoader(dialog, monthlyPrice, yearlyPrice, yearlyToken, monthlyToken, details, null), 3);
            return;
        }
        dialog.retryPurchaseQuery();
    }

    @Override
    public void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) this.target;
        Uri uri = WebViewCompat.a;
        // The start-up result is posted to the main looper, wrapped with the target callback in a
        // DispatchRunnable of kind 23, so delivery runs on the main thread whatever thread this is
        // called on.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(23, callback, webViewStartUpResult));
    }

    @Override
    public void onSuccess(Object object) {
        int kind = this.kind;
        Object obj = this.target;
        // Kinds 13 and 14 pass the result to a function target. Any other kind casts the result to
        // AppSetIdInfo, so it must only be used with a task that yields that type.
        switch (kind) {
            case 13:
                {
                    ResultFunction function = (ResultFunction) obj;
                    int n = MainActivity.DEFAULT_INT;
                    function.invoke(object);
                    return;
                }
            case 14:
                {
                    ResultFunction function = (ResultFunction) obj;
                    int n = MainActivity.DEFAULT_INT;
                    function.invoke(object);
                    return;
                }
            default:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) obj, (AppSetIdInfo) object);
                return;
        }
    }

    @Override
    public void run() throws IOException {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 10 closes the buffer holder. Other kinds report the start of the response at most
        // once: compareAndSet changes the state from 1 to 4 atomically, so if the state is
        // anything else, for example already 4 from an earlier call, onResponseStarted is skipped.
        switch (kind) {
            case 10:
                ((ByteBufferHolder) obj).close();
                return;
            default:
                {
                    ResponseStartedTask task = (ResponseStartedTask) obj;
                    UploadCallback uploadCallback = task.request;
                    if (uploadCallback.state.compareAndSet(1, 4)) {
                        task.callback.onResponseStarted(uploadCallback, uploadCallback.responseInfo);
                    }
                    return;
                }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler treats that path as ending.
        throw (T) throwable;
    }
}
