/*
 * Shows a bottom sheet that lists servers and asks a background service for each server's status.
 * onCreateView binds the views, works out how many ports will be probed, decides whether the
 * automatic-server mark shows, starts ServerListLoader in the view's lifecycle scope and registers
 * statusReceiver for three reply actions. showServers puts the loaded rows into the adapter, ends
 * the loading state and calls requestServerStatus. That method resets every row, picks a new
 * sessionId and starts ServerAction with a CONSULTSTATUS intent. onDestroyView unregisters the
 * receiver and, when a notice is pending, clears a preference flag and broadcasts restoreHome to
 * this app.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.random.Random;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ServerListFragment extends BottomSheetDialogFragment {

    /**
     * Read from the "is_premium" argument in onCreate, false when absent; it picks the auto-select
     * icon, the "cspl" extra, the preference key cleared on destroy, and part of the auto-server
     * mark rule.
     */
    public boolean isPremium;

    public LinearProgressIndicator progressBar;

    public ImageView autoServerSelectedIcon;
    public ServerListAdapter serverListAdapter;
    public RecyclerView serverList;
    public ImageView reloadButton;
    public ImageView downloadsButton;

    /**
     * Set once per view creation in onCreateView.
     */
    public int portCount;
    /**
     * Always in 0..1023, since nextInt(1024) excludes the bound; drawn again for every status
     * round and sent as the "cId" extra.
     */
    public int sessionId;
    /**
     * Drawn once in the constructor, in 0..1023 like sessionId.
     */
    public int requestId;


    //Refatorar
    public ConstraintLayout autoServerLayout;

    /**
     * The SharedPreferences object is only built on the first getPreferences call and reused after
     * that.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(new DispatchThunk(33, this));
    /**
     * Emptied at the start of every status round.
     */
    public final ArrayList pendingServers = new ArrayList();
    /**
     * One receiver instance serves all three actions registered in onCreateView, so a single
     * unregister in onDestroyView removes every registration.
     */
    public final AppBroadcastReceiver statusReceiver = new AppBroadcastReceiver(this, (byte) 7);

    public ServerListFragment() {
        Random randomInstance = Random.Default;
        //noinspection magicnumber
        sessionId = randomInstance.nextInt(1024);
        //noinspection magicnumber
        requestId = randomInstance.nextInt(1024);
    }

    public final void requestServerStatus() {
        // Queues ViewPostTask on the main thread 3 seconds later; it is posted before the try, so
        // it still runs when the service start below is skipped.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewPostTask(26, this), 3000L);
        this.pendingServers.clear();

        ArrayList items = this.serverListAdapter.servers;
        // Clears the status fields in place on every row, so no row keeps a result from an earlier
        // round.
        for(Object element : items) {
            ServerItem item = (ServerItem) element;
            item.loadStatus = 0;
            item.offline = false;
            item.loading = false;
        }


        try {
            ServerListAdapter adapter = this.serverListAdapter;
            // The rows were changed in place, so the whole range is redrawn rather than relying on
            // a structural change.
            adapter.notifyItemRangeChanged(0, adapter.servers.size());

            //noinspection magicnumber
            this.sessionId = Random.Default.nextInt(1024);
            // requireContext throws IllegalStateException when the fragment is no longer attached;
            // the catch below then skips the service start silently, though the rows are already
            // reset.
            Intent intent = new Intent("CONSULTSTATUS", null, this.requireContext(), ServerAction.class).putExtra("cId", this.sessionId).putExtra("cTp", 1).putExtra("cspl", this.isPremium);
            requireContext().startService(intent);
        } catch (IllegalStateException e) {
        }
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences)this.preferencesLazy.getValue();
    }


    /**
     * Both top buttons stay disabled and the progress bar stays indeterminate for the whole time
     * loading is true.
     */
    public final void setLoading(boolean loading) {
        reloadButton.setEnabled(!loading);
        downloadsButton.setEnabled(!loading);
        progressBar.setIndeterminate(loading);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.isPremium = args.getBoolean("is_premium", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare null check: it throws NullPointerException at once if no inflater is passed.
        inflater.getClass();

        // attachToRoot is false because the dialog adds the returned view itself.
        View rootView = inflater.inflate(R.layout.servidores, container, false);
        View findViewById = rootView.findViewById(R.id.topbuttonsBackground);
        // Each lookup fails fast here if the layout lacks the id, rather than failing later at the
        // cast or on first use.
        Objects.requireNonNull(findViewById);
        LinearLayout topButtons = (LinearLayout) findViewById;
        findViewById = rootView.findViewById(R.id.progress);
        Objects.requireNonNull(findViewById);
        progressBar = (LinearProgressIndicator) findViewById;
        findViewById = rootView.findViewById(R.id.downloadslist);
        Objects.requireNonNull(findViewById);
        downloadsButton = (ImageView) findViewById;

        findViewById = rootView.findViewById(R.id.reload);
        Objects.requireNonNull(findViewById);
        reloadButton = (ImageView) findViewById;

        findViewById = rootView.findViewById(R.id.userandom);
        Objects.requireNonNull(findViewById);
        autoServerLayout = (ConstraintLayout) findViewById;

        findViewById = rootView.findViewById(R.id.serverlist);
        Objects.requireNonNull(findViewById);
        serverList = (RecyclerView) findViewById;
        serverListAdapter = new ServerListAdapter(this);
        serverList.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        serverList.setAdapter(serverListAdapter);
        findViewById = rootView.findViewById(R.id.autosserverselected);
        Objects.requireNonNull(findViewById);
        autoServerSelectedIcon = (ImageView) findViewById;
        findViewById = rootView.findViewById(R.id.imgAutoSelect);
        Objects.requireNonNull(findViewById);
        ImageView imgAutoSelect = (ImageView) findViewById;
        if (this.isPremium) {
            imgAutoSelect.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_baseline_money_24));
        }

        downloadsButton.setOnClickListener(new ServerListClickListener(this, 0));
        reloadButton.setOnClickListener(new ServerListClickListener(this, 1));
        reloadButton.setOnLongClickListener(new ServerListLongClickListener(this, 2));
        // Stays in the loading state until showServers delivers the rows.
        this.setLoading(true);
        TunnelConfig proxyConfig = new TunnelConfig(this.getPreferences(), this.getResources(), false, false);

        // The ports each server is asked on, as ServerConnectThread tries them: one in mode 3 or
        // for a chosen port, else every fixed port of "portas" (not the automatic entry) and the
        // custom one when set, e.g. 3 or 4 for a 5-entry array.
        this.portCount = VpnEnvironment.mode == 3 ? 1 : (proxyConfig.portIndex != 0 ? 1 : (proxyConfig.customPort.length() > 0 ? this.getResources().getStringArray(R.array.portas).length - 1 : this.getResources().getStringArray(R.array.portas).length - 2));
        // Needs serverIndex 0 and the premium flag equal to the "psrvslctd" preference. For
        // example, premium with the preference true shows the mark, while premium with it false
        // hides it.
        boolean showAutoServerSelected = proxyConfig.serverIndex == 0 && this.isPremium && this.getPreferences().getBoolean("psrvslctd", false) || proxyConfig.serverIndex == 0 && !this.isPremium && !this.getPreferences().getBoolean("psrvslctd", false);
        autoServerSelectedIcon.setVisibility(showAutoServerSelected ? View.VISIBLE : View.GONE);

        AutoServerClickListener autoServerClickListener = new AutoServerClickListener();
        autoServerClickListener.fragment = this;
        autoServerClickListener.type = 0;
        autoServerLayout.setOnClickListener(autoServerClickListener);
        // A long press on the automatic row passes an empty string and 0 to ServerSelectListener.
        autoServerLayout.setOnLongClickListener(new ServerSelectListener(this, "", 0));


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.requireActivity(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(requireActivity(), R.drawable.dv_sdivider);
        // Throws NullPointerException if the divider drawable can't be resolved, before it reaches
        // setDrawable.
        divider.getClass();
        dividerItemDecoration.setDrawable(divider);
        serverList.addItemDecoration(dividerItemDecoration);
        // Without an item animator, the per-row change notifications redraw rows in place with no
        // change animation.
        serverList.setItemAnimator((RecyclerView.ItemAnimator)null);

        // The view lifecycle scope cancels the loader when the view is destroyed, so it can't
        // outlive the views it fills.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ServerListLoader(2, this).run(continuation));
        // Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older devices go through
        // ContextCompat. Both paths keep the receiver from getting broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT < 33) {
            ContextCompat.registerReceiver(requireContext(), this.statusReceiver, new IntentFilter("SERVERRPL"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), this.statusReceiver, new IntentFilter("SERVERLURPL"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), this.statusReceiver, new IntentFilter("pVacTd"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(this.statusReceiver, new IntentFilter("SERVERRPL"), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(this.statusReceiver, new IntentFilter("SERVERLURPL"), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(this.statusReceiver, new IntentFilter("pVacTd"), Context.RECEIVER_NOT_EXPORTED);
        }

        FragmentActivity activity = this.requireActivity();
        AdState.showInterstitialIfReady(this.getPreferences(), activity);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // unregisterReceiver throws if the receiver is not registered; any such failure is ignored
        // so the rest of the teardown still runs.
        try {
            Context context = this.getContext();
            if (context != null) {
                context.unregisterReceiver(this.statusReceiver);
            }
        } catch (Exception ignored) {
        }

        if (VpnEnvironment.hasPendingNotice(this.getPreferences())) {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            // The key cleared depends on the premium flag, so each mode has its own availability
            // flag.
            String key = this.isPremium ? "nfplavailable" : "nfslavailable";
            editor.putBoolean(key, false);
            Context context = this.getContext();
            if (context != null) {
                Intent intent = new Intent("restoreHome");
                Context fragmentContext = this.getContext();
                String packageName = null;
                if (fragmentContext != null) {
                    Context applicationContext = fragmentContext.getApplicationContext();
                    if (applicationContext != null) {
                        packageName = applicationContext.getPackageName();
                    }
                }

                // Limits the broadcast to this app's package; the name is only null when no
                // context is found.
                intent = intent.setPackage(packageName);
                context.sendBroadcast(intent);
            }

            // The edit is applied even when no context is found and nothing is broadcast.
            editor.apply();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog may return null or a dialog of another type; either case leaves
        // bottomSheetBehavior null and skips the expansion.
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        BottomSheetBehavior bottomSheetBehavior = sheetDialog != null ? sheetDialog.getBehavior() : null;

        // Expand the sheet fully in landscape
        if (this.getResources().getConfiguration().orientation == 2 && bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // With the collapsed state skipped, dragging the sheet down hides it instead of
            // stopping at its peek height.
            bottomSheetBehavior.setSkipCollapsed(true);
        }

    }

    /** The rows the loader made: shown, then their status is asked for. */
    public final void showServers(List items) {
        // Replaces the old rows rather than appending, then redraws the whole list.
        this.serverListAdapter.servers.clear();
        this.serverListAdapter.servers.addAll(items);
        this.serverListAdapter.notifyDataSetChanged();
        this.setLoading(false);
        this.requestServerStatus();
    }
}
