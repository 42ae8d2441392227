/*
 * Dispatches broadcast intents to one of several owners, chosen by the kind byte fixed at
 * construction. Kind 2 reloads proxy settings, kind 3 refreshes a Home fragment, kind 5 drives
 * MainActivity (ad loading, the log badge, snackbars, dialogs, the review flow), kind 6 updates a
 * Renew screen from server replies, and kind 7 hands off to handleServerStatus for a server list.
 * Every other kind treats the target as the VPN service, updating its notifications and
 * rescheduling a renewal timer. Each branch switches on the action's hash code and then confirms
 * the match with equals, so a null or unknown action does nothing. Branches share state through
 * static fields of AdState and VpnEnvironment, and replies are parsed from colon-separated
 * strings.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;
import com.google.android.gms.tasks.Task;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A single receiver class serves several owners. The branch taken in onReceive, and the cast
 * applied to target, both depend on kind, so a mismatched pair fails with ClassCastException on
 * the first broadcast.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Branch selector, read on every broadcast. Values 2, 3, 5, 6 and 7 have their own branches,
     * and any other value treats target as a ServicoVpn.
     */
    public final byte kind;
    /**
     * Object the broadcast acts on. It is stored untyped and cast without a check, so its runtime
     * type must match what kind expects.
     */
    public final Object target;

    /**
     * Stores the owner and the kind only; registering the receiver with a context and an intent
     * filter happens outside this class.
     */
    public AppBroadcastReceiver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Chooses the owner branch by kind, then the action by string switch. Branches that touch
     * views first check that the owner is still alive, and they return quietly on a null intent or
     * a null action.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The fields are final, so copying them into locals changes nothing; both values stay
        // fixed for the life of the receiver.
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // A null intent is possible in this signature and is ignored here, as it is in
                // every other branch.
                if (intent != null) {
                    String action5 = intent.getAction();
                    if (action5 != null) {
                        // Switching on hashCode and then calling equals matches only the exact
                        // action string, because two strings that share a hash are still told
                        // apart by equals.
                        switch (action5.hashCode()) {
                            case -20183115:
                                // The only action handled for kind 2. Any other action falls
                                // through to the break without effect.
                                if (action5.equals("restoremtdcfg")) {
                                    ((ProxySettingsDialog) target).loadSettings();
                                }
                                break;
                        }
                    }
                }
                break;
            case 3:
                // The cast happens before the guard below, so a target of the wrong type throws
                // even when the fragment is detached.
                Home home = (Home) target;
                // UI updates run only while the fragment is attached and has a view and the
                // broadcast carried a context and an intent. Otherwise the broadcast is dropped,
                // and nothing is queued for later.
                if (home.isAdded() && home.getView() != null && context != null && intent != null) {
                    String action6 = intent.getAction();
                    if (action6 != null) {
                        switch (action6.hashCode()) {
                            case -2023154625:
                                // The ad SDK has started, so the fragment rebuilds its banners.
                                if (action6.equals("admobIniciado")) {
                                    home.updateBanners();
                                }
                                break;
                            case -1006092008:
                                // The view and the attached state are tested again here and in the
                                // branches below, on top of the check above; the result is the
                                // same on the main thread.
                                if (action6.equals("pVacTd") && home.getView() != null && home.isAdded()) {
                                    View view = home.getView();
                                    // getClass() acts as a non-null assertion: it throws
                                    // NullPointerException on null and otherwise has no effect.
                                    // The same idiom appears throughout this class.
                                    view.getClass();
                                    home.showProBanner(view);
                                    home.updateButtons();
                                    // The shared banner goes away for good: pro users see none.
                                    View banner = AdState.adLoader;
                                    if (banner != null) {
                                        // The shared field is cleared before the view is hidden,
                                        // so AdState no longer holds this banner after this point.
                                        // 8 is View.GONE, which removes the banner from layout
                                        // rather than just hiding it.
                                        AdState.adLoader = null;
                                        banner.setVisibility(8);
                                        home.bannerCfgContainer.removeAllViews();
                                        home.bannerDefaultContainer.removeAllViews();
                                    }
                                }
                                break;
                            case -809936933:
                                // Once the VPN is off, the UI is refreshed and any running
                                // countdown is cancelled.
                                if (action6.equals("vpnOff") && home.getView() != null && home.isAdded()) {
                                    home.refreshUi();
                                    home.cancelCountdown();
                                }
                                break;
                            case 95591432:
                                // Restores the default pro icon and the app-name label, and then
                                // makes both banner containers visible again.
                                if (action6.equals("dipro") && home.getView() != null && home.isAdded()) {
                                    View v2 = home.getView();
                                    v2.getClass();
                                    ((ImageView) v2.findViewById(R.id.proIcon)).setImageResource(R.drawable.proversion);
                                    View v3 = home.getView();
                                    v3.getClass();
                                    ((TextView) v3.findViewById(R.id.proText)).setText(R.string.app_name);
                                    // The stored flag and the server index are reset together in a
                                    // single apply, and only when the flag is set; when it is
                                    // unset the preferences are left untouched.
                                    if (home.getPrefs().getBoolean("", false)) {
                                        SharedPreferences prefs = home.getPrefs();
                                        prefs.getClass();
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putBoolean("", false);
                                        editor.putInt("server", 0);
                                        editor.apply();
                                    }
                                    View view2 = home.bannerDefaultContainer;
                                    // 0 is View.VISIBLE, which reverses the GONE set by the pVacTd
                                    // branch.
                                    view2.setVisibility(0);
                                    View view3 = home.bannerCfgContainer;
                                    view3.setVisibility(0);
                                    home.refreshUi();
                                    home.updateButtons();
                                }
                                break;
                            case 112420339:
                                // Re-enables the start/stop and reconnect controls after the UI
                                // refresh, so the user can act on the new connection.
                                if (action6.equals("vpnOn") && home.getView() != null && home.isAdded()) {
                                    home.refreshUi();
                                    View v4 = home.startStopLayout;
                                    v4.setEnabled(true);
                                    View v5 = home.reconnectButton;
                                    v5.setEnabled(true);
                                }
                                break;
                            case 329598093:
                                // Refreshes the state first and then rebuilds the banners.
                                if (action6.equals("restoreHome")) {
                                    home.refreshUi();
                                    home.updateBanners();
                                }
                                break;
                            case 988242095:
                                // setProgress and renewed below both only refresh the buttons.
                                if (action6.equals("setProgress")) {
                                    home.updateButtons();
                                }
                                break;
                            case 1092462572:
                                if (action6.equals("renewed")) {
                                    home.updateButtons();
                                }
                                break;
                        }
                    }
                }
                break;
            case 5:
                // This branch is guarded only by isDestroyed and a non-null intent; a finishing
                // activity still processes broadcasts.
                MainActivity mainActivity = (MainActivity) target;
                if (!mainActivity.isDestroyed() && intent != null) {
                    // Any IllegalStateException thrown in these branches is swallowed, so that
                    // broadcast is dropped with no retry. Committing a fragment or dialog after
                    // the activity has saved its state is one source of this exception.
                    try {
                        String action8 = intent.getAction();
                        if (action8 != null) {
                            switch (action8.hashCode()) {
                                case -2023154625:
                                    // Once the ad SDK reports it has started, the interstitial and
                                    // app-open loads are both scheduled with zero delay, using the
                                    // application context so that they do not hold the activity.
                                    if (action8.equals("admobIniciado")) {
                                        Context applicationContext = mainActivity.getApplicationContext();
                                        applicationContext.getClass();
                                        AdState.scheduleInterstitialLoad(0L, applicationContext);
                                        Context applicationContext2 = mainActivity.getApplicationContext();
                                        applicationContext2.getClass();
                                        AdState.scheduleAppOpenLoad(0L, applicationContext2);
                                    }
                                    break;
                                case -1582997448:
                                    if (action8.equals("resetCfgFromMain")) {
                                        mainActivity.resetSettings();
                                    }
                                    break;
                                case -1422531869:
                                    // Runs only while the log screen is not visible; when it is
                                    // visible, this receiver leaves the line to that screen.
                                    if (action8.equals("addLog") && !VpnEnvironment.logsVisible) {
                                        // The log screen is away: the line waits in the shared log, as that screen
                                        // would have written it.
                                        // A sender that stored its line itself sends none.
                                        String line = intent.getStringExtra("lmsg");
                                        if (line != null) {
                                            // Prefixes the line with a local HH:mm:ss time stamp,
                                            // for example "[14:05:09] text". It is parsed as HTML
                                            // with flag 0, Html.FROM_HTML_MODE_LEGACY, so markup
                                            // in the line is rendered.
                                            VpnEnvironment.logs.add(Html.fromHtml("[" + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()) + "] " + line, 0));
                                        }
                                        // The badge on the logs tab is created if needed and shown
                                        // even when no line was stored, so every addLog bumps the
                                        // count.
                                        BadgeDrawable badge = mainActivity.getBottomNavigationView().getOrCreateBadge(R.id.logs);
                                        badge.setVisible(true);
                                        int count = VpnEnvironment.logBadgeCount;
                                        // The count is capped at 999. For example, 998 becomes 999
                                        // and is stored back, and after that it stays at 999 and
                                        // the field is no longer incremented.
                                        if (count >= 999) {
                                            count = 999;
                                        } else {
                                            count = count + 1;
                                            VpnEnvironment.logBadgeCount = count;
                                        }
                                        badge.setNumber(count);
                                    }
                                    break;
                                case -1006092008:
                                    // Announces pro with a snackbar only when the shared
                                    // dataVerified flag is true; the badge update also happens
                                    // only in that case.
                                    if (action8.equals("pVacTd") && VpnEnvironment.dataVerified) {
                                        View v6 = mainActivity.findViewById(R.id.rootlayout);
                                        v6.getClass();
                                        String string = mainActivity.getString(R.string.proversionenabled);
                                        string.getClass();
                                        mainActivity.showSnackbar(string, "", v6, 0);
                                        mainActivity.updateBadge();
                                    }
                                    break;
                                case -809936933:
                                    // After disconnecting, the badge is refreshed and background
                                    // work is started again.
                                    if (action8.equals("vpnOff")) {
                                        mainActivity.updateBadge();
                                        mainActivity.startBackgroundWork();
                                    }
                                    break;
                                case 114178:
                                    // Builds a snackbar from extras: msg is required, dur defaults
                                    // to -1 when absent, and act defaults to no action text when
                                    // absent.
                                    if (action8.equals("ssb")) {
                                        String message = intent.getStringExtra("msg");
                                        message.getClass();
                                        int duration = intent.getIntExtra("dur", -1);
                                        String stringExtra2 = intent.getStringExtra("act");
                                        String act = stringExtra2 == null ? "" : stringExtra2;
                                        View v7 = mainActivity.findViewById(R.id.rootlayout);
                                        v7.getClass();
                                        mainActivity.showSnackbar(message, act, v7, duration);
                                    }
                                    break;
                                case 95591432:
                                    if (!action8.equals("dipro")) {
                                    }
                                    break;
                                case 112420339:
                                    // Ad loading, the rewarded-ad check and the server list
                                    // refresh happen only when the boolean extra is true. The
                                    // badge update and background work run on every vpnOn.
                                    if (action8.equals("vpnOn")) {
                                        if (intent.getBooleanExtra("csuscgaE", false)) {
                                            // Consent is checked before the interstitial and
                                            // app-open loads are scheduled, in the same order as
                                            // written.
                                            AdState.checkConsentAndLoad(mainActivity);
                                            Context applicationContext = mainActivity.getApplicationContext();
                                            applicationContext.getClass();
                                            AdState.scheduleInterstitialLoad(0L, applicationContext);
                                            Context applicationContext2 = mainActivity.getApplicationContext();
                                            applicationContext2.getClass();
                                            AdState.scheduleAppOpenLoad(0L, applicationContext2);
                                            SharedPreferences appPreferences = mainActivity.getAppPreferences();
                                            appPreferences.getClass();
                                            // A rewarded ad is preloaded only when the stored
                                            // preferences place the user inside the rewarded
                                            // window.
                                            if (AdState.isRewardedWithinWindow(appPreferences)) {
                                                Context applicationContext3 = mainActivity.getApplicationContext();
                                                applicationContext3.getClass();
                                                AdState.scheduleRewardedLoadDefault(applicationContext3, 6, 0L);
                                            }
                                            mainActivity.requestServerListUpdate();
                                        }
                                        mainActivity.updateBadge();
                                        mainActivity.startBackgroundWork();
                                    }
                                    break;
                                case 161787033:
                                    // Skipped when the shared reviewRequested flag is already
                                    // true, so repeated evaluate broadcasts do not start a second
                                    // review flow.
                                    if (action8.equals("evaluate") && !VpnEnvironment.reviewRequested) {
                                        Context applicationContext4 = mainActivity.getApplicationContext();
                                        Context appContext = applicationContext4.getApplicationContext();
                                        // Uses the application context's own application context
                                        // when it exists and falls back to the first one
                                        // otherwise, so the review client never holds the
                                        // activity.
                                        ReviewManager reviewClient = ReviewManagerFactory.create(appContext != null ? appContext : applicationContext4);
                                        Task task = reviewClient.requestReviewFlow();
                                        task.getClass();
                                        // requestReviewFlow is asynchronous. Its completion is
                                        // handed to a MultiTaskRunner built with the task, the
                                        // client and the activity, which continues the flow.
                                        task.addOnCompleteListener(new MultiTaskRunner(task, reviewClient, mainActivity, (byte) 7));
                                    }
                                    break;
                                case 329598093:
                                    if (action8.equals("restoreHome")) {
                                        mainActivity.updateBadge();
                                    }
                                    break;
                                case 1034505139:
                                    if (action8.equals("dialogRestaurar")) {
                                        // Asks for confirmation before resetting. The positive
                                        // button hands off to RestoreListener for the activity,
                                        // and the negative button only dismisses.
                                        AlertDialog.Builder dialogBuilder =
                                                new AlertDialog.Builder(mainActivity);
                                        dialogBuilder.setTitle(R.string.restaurar);
                                        RestoreListener restoreListener = new RestoreListener(mainActivity, (byte) 0);
                                        dialogBuilder.setPositiveButton(R.string.resetcfg, restoreListener);
                                        CancelListener cancelListener = new CancelListener((byte) 0);
                                        dialogBuilder.setNegativeButton(R.string.cancelar, cancelListener);
                                        dialogBuilder.create().show();
                                    }
                                    break;
                                case 2064582085:
                                    if (action8.equals("stelegrambs")) {
                                        // Shows a dialog fragment tagged with a string resource.
                                        // If the state is already saved, show() throws
                                        // IllegalStateException, which the catch above absorbs.
                                        new TelegramDialog().show(mainActivity.getSupportFragmentManager(), mainActivity.getString(R.string.telegram));
                                    }
                                    break;
                                case 2096064328:
                                    // Recreating the activity tears this instance down, so it is
                                    // left to the activity's lifecycle to unregister this
                                    // receiver.
                                    if (action8.equals("recreateMain")) {
                                        mainActivity.recreate();
                                    }
                                    break;
                            }
                        }
                    } catch (IllegalStateException e1) {

                    }
                }
                break;
            case 6:
                // The Renew branch has no lifecycle guard; it relies on the activity unregistering
                // the receiver once it is finished.
                Renew renew = (Renew) target;
                if (intent != null) {
                    String action9 = intent.getAction();
                    if (action9 != null) {
                        switch (action9.hashCode()) {
                            case -2023154625:
                                // After the ad SDK starts, the rewarded ad is loaded at once with
                                // zero delay.
                                if (action9.equals("admobIniciado")) {
                                    Context applicationContext8 = renew.getApplicationContext();
                                    applicationContext8.getClass();
                                    AdState.scheduleRewardedLoadDefault(applicationContext8, 6, 0L);
                                }
                                break;
                            case -1705791573:
                                // Accepts only replies whose cId matches this screen's renewCid; a
                                // missing cId reads as 0.
                                if (action9.equals("SERVERRPL") && intent.getIntExtra("cId", 0) == renew.renewCid) {
                                    String stringExtra9 = intent.getStringExtra("RPL");
                                    stringExtra9.getClass();
                                    // The reply is shaped host:index:rest. Dropping the host
                                    // length plus the index length plus two colons leaves rest.
                                    // For example, "h1:3:STATUS:45" drops 2+1+2 = 5 characters and
                                    // leaves "STATUS:45".
                                    List parts = StringsKt.split(stringExtra9, new char[]{':'}, false, 0);
                                    // The reply must contain at least one colon, or get(1) throws
                                    // IndexOutOfBoundsException and aborts the broadcast.
                                    String host = (String) parts.get(0);
                                    String serverIndex = (String) parts.get(1);
                                    int prefixLength = host.length() + serverIndex.length();
                                    String status = StringsKt.drop(stringExtra9, prefixLength + 2).toString();
                                    if (StringsKt.startsWith(status, "STATUS:", false)) {
                                        List statusParts = StringsKt.split(status, new String[]{(":")}, false, 0);
                                        // The field after STATUS is the time left in minutes; a
                                        // non-numeric value throws NumberFormatException.
                                        int timeLeftStatus = Integer.parseInt((String) statusParts.get(1));
                                        int minutos = timeLeftStatus % 60;
                                        String timeLeft = "";
                                        // A zero is prepended to minutes 1 to 9 only when there is
                                        // at least one full hour. For example, 45 gives "45m" with
                                        // no hour part and no padding.
                                        if (1 <= minutos && minutos < 10 && (timeLeftStatus / 60) > 0) {
                                            timeLeft = "0";
                                        }
                                        timeLeft = (new StringBuilder()).append(timeLeft).append(minutos).append('m').toString();
                                        int horas = timeLeftStatus / 60;
                                        if (horas > 0) {
                                            timeLeft = horas + "" + timeLeft;
                                        }
                                        // The text is stored on the screen before it is posted, so
                                        // the screen can read it again later.
                                        renew.timeLeftText = timeLeft;
                                        // Broadcasts arrive on the main thread by default, but the
                                        // update is still posted through runOnUiThread, which runs
                                        // it at once when it is already on that thread.
                                        renew.runOnUiThread(new TaskDispatcher(18, renew, timeLeft));
                                    } else {
                                        // Any reply that does not start with STATUS: posts a
                                        // different UI update instead.
                                        renew.runOnUiThread(new RenewUiUpdater(renew, 5));
                                    }
                                }
                                break;
                            case 1406421570:
                                // Only server list updates without the cspl flag are checked. The
                                // screen closes when its serverHost is no longer in the freshly
                                // loaded list.
                                if (action9.equals("SERVERLURPL") && !intent.getBooleanExtra("cspl", false)) {
                                    SharedPreferences prefs = renew.getPreferences();
                                    prefs.getClass();
                                    Resources resources = renew.getResources();
                                    resources.getClass();
                                    if (!ArraysKt.contains(ServerLists.load(prefs, resources, 0), renew.serverHost)) {
                                        renew.finish();
                                    }
                                }
                                break;
                            case 1798617719:
                                // Closes the renew screen on request, regardless of any extras.
                                if (action9.equals("crdialog")) {
                                    renew.finish();
                                }
                                break;
                        }
                    }
                }
                break;
            case 7:
                // Kind 7 is handled in a separate method, which reads target as a server list
                // fragment.
                handleServerStatus(context, intent);
                break;
            default:
                // Any kind without its own case lands here, so the target must be the VPN service.
                ServicoVpn vpnService = (ServicoVpn) target;
                if (intent != null) {
                    String vpnAction = intent.getAction();
                    if (vpnAction != null) {
                        switch (vpnAction.hashCode()) {
                            case -2077607820: {
                                // Uses break to leave the block early instead of nesting, so the
                                // scheduling below runs only for timeLeft.
                                if (!vpnAction.equals("timeLeft")) {
                                    break;
                                }
                                // serverhost must be present; the getClass() assertion throws when
                                // it is absent.
                                String serverHost = intent.getStringExtra("serverhost");
                                serverHost.getClass();
                                int mLeft = intent.getIntExtra("mLeft", 0);
                                long leftMillis = 60000L * mLeft;
                                long maxMillis = VpnEnvironment.dayMillis;
                                long millis = 60000L;
                                // Delay rule: if the time left exceeds dayMillis, the notification
                                // waits for the excess plus 10 minutes. For example, 20 minutes
                                // over gives 30 minutes. Otherwise it waits 10 minutes when time
                                // is not low and at least 15 minutes are left, and 1 minute in all
                                // other cases.
                                if (leftMillis > maxMillis) {
                                    millis = leftMillis - maxMillis + 600000L;
                                } else if (!vpnService.lowTimeLeft && mLeft >= 15) {
                                    millis = 600000L;
                                }
                                long dLong = millis / 1000L;
                                long minutes = dLong / 60L;
                                String s = ("[TIMELEFT] Exibir notificação em (" + minutes) + "" + dLong + "s) [left:" + mLeft + "m | max:" + maxMillis / 1000L / 60L + "" + serverHost + "]";
                                // The renewal notice is skipped only when the renewnotf preference
                                // is off (it defaults to on) and data is not verified; either one
                                // alone keeps it.
                                if (!vpnService.getPrefs().getBoolean("renewnotf", true) && !VpnEnvironment.dataVerified) {
                                    break;
                                }
                                // Removes any renewal notification already shown, with id 2,
                                // before a new one is scheduled.
                                vpnService.getNotificationManager().cancel(2);
                                // cancel stops the old timer's thread and pending task; purge then
                                // drops the cancelled tasks. Any exception during this is ignored,
                                // so scheduling continues anyway.
                                Timer timer0 = vpnService.renewTimer;
                                if (timer0 != null) {
                                    try {
                                        timer0.cancel();
                                        Timer timer = vpnService.renewTimer;
                                        timer.purge();
                                    } catch (Exception ignored) {
                                    }
                                }
                                // A cancelled Timer cannot be reused, so a fresh one is created
                                // and stored before scheduling. It runs RenewalTask once, after
                                // millis.
                                timer0 = new Timer();
                                vpnService.renewTimer = timer0;
                                try {
                                    RenewalTask task = new RenewalTask(vpnService, serverHost, Objects.requireNonNull(vpnService.getPrefs()));
                                    timer0.schedule(task, millis);
                                } catch (Exception ignored) {
                                }
                                break;
                            }
                            case -1705791573:
                                // Runs only while the tunnel descriptor exists and the shared mode
                                // equals 3; otherwise the reply is left to other receivers.
                                if (vpnAction.equals("SERVERRPL") && vpnService.tunnelFd != null && VpnEnvironment.mode == 3) {
                                    String statusLine = intent.getStringExtra("RPL");
                                    // A null or blank reply is dropped before any split, so the
                                    // parsing below always has text to work with.
                                    if (statusLine == null || StringsKt.isBlank(statusLine)) {
                                        break;
                                    }
                                    List parts = StringsKt.split(statusLine, new char[]{':'}, false, 0);
                                    String server_id = (String) parts.get(0);
                                    int source = intent.getIntExtra("cTp", 0);
                                    // Only replies about the connected host with a cTp of 2 update
                                    // the service; a missing cTp reads as 0 and is dropped.
                                    if (!Intrinsics.areEqual(server_id, VpnEnvironment.connectedHost) || source != 2) {
                                        break;
                                    }
                                    String statusArray = "";
                                    try {
                                        // Strips the host and the index as the Renew branch does.
                                        // Exceptions are swallowed, and the check below then
                                        // decides whether to continue.
                                        List list1 = StringsKt.split(statusLine, new char[]{':'}, false, 0);
                                        int var4 = ((String) list1.get(0)).length();
                                        List list2 = StringsKt.split(statusLine, new char[]{':'}, false, 0);
                                        statusArray = StringsKt.drop(statusLine, var4 + ((String) list2.get(1)).length() + 2).toString();
                                    } catch (Exception exception) {
                                    }
                                    boolean same = StringsKt.startsWith(statusArray, "STATUS:", false);
                                    if (!same) {
                                        break;
                                    }
                                    long timeInMinutos00 = 0;
                                    try {
                                        List list1 = StringsKt.split(statusArray, new char[]{':'}, false, 0);
                                        // A missing or non-numeric minutes field leaves the value
                                        // at 0, which then counts as low time left.
                                        timeInMinutos00 = Long.parseLong((String) list1.get(1));
                                    } catch (Exception ex) {
                                    }
                                    long tr0 = timeInMinutos00 * 60000L;
                                    long maxMillis = VpnEnvironment.dayMillis;
                                    // Fewer than 15 minutes marks the service as low on time,
                                    // which the delay rule in the timeLeft branch reads as well.
                                    boolean resultado0 = timeInMinutos00 < 15L;
                                    vpnService.lowTimeLeft = resultado0;
                                    // Records the expiry time as now plus the time left; the dipro
                                    // branch later restores the notification clock from it.
                                    VpnEnvironment.lastCheckTime = System.currentTimeMillis() + tr0;
                                    // Same delay rule as in the timeLeft branch, applied to the
                                    // minutes parsed from the reply.
                                    long time = 60000L;
                                    if (tr0 > maxMillis) {
                                        time = tr0 - maxMillis + 600000L;
                                    } else if (!vpnService.lowTimeLeft && timeInMinutos00 >= 15L) {
                                        time = 600000L;
                                    }
                                    long segundos = time / 1000L;
                                    long minutes = segundos / 60L;
                                    String s = "[REPLY] Exibir notificação em (" + minutes + "" + segundos + "s) [left:" + timeInMinutos00 + "m | max:" + maxMillis / 1000L / 60L + "" + server_id + "]";
                                    // Without verified data, the ongoing notification (id 1) is
                                    // stamped with the expiry time and shows a chronometer.
                                    // Posting failures are ignored.
                                    if (!VpnEnvironment.dataVerified) {
                                        NotificationCompat.Builder builder99 = vpnService.notificationBuilder;
                                        long millis99 = System.currentTimeMillis() + tr0;
                                        builder99.setWhen(millis99);
                                        NotificationCompat.Builder builder999 = vpnService.notificationBuilder;
                                        builder999.setUsesChronometer(true);
                                        try {
                                            NotificationManager manager9999 = vpnService.getNotificationManager();
                                            NotificationCompat.Builder builder9999 = vpnService.notificationBuilder;
                                            manager9999.notify(1, builder9999.build());
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    // From here on, the steps repeat the timeLeft branch: the same
                                    // preference check, the cancellation of notification 2, and a
                                    // fresh timer running RenewalTask once after the computed
                                    // delay.
                                    if (!vpnService.getPrefs().getBoolean("renewnotf", true) && !VpnEnvironment.dataVerified) {
                                        break;
                                    }
                                    vpnService.getNotificationManager().cancel(2);
                                    Timer timer0 = vpnService.renewTimer;
                                    if (timer0 != null) {
                                        try {
                                            timer0.cancel();
                                            Timer timer = vpnService.renewTimer;
                                            timer.purge();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    timer0 = new Timer();
                                    vpnService.renewTimer = timer0;
                                    try {
                                        RenewalTask task = new RenewalTask(vpnService, server_id, Objects.requireNonNull(vpnService.getPrefs()));
                                        timer0.schedule(task, time);
                                    } catch (Exception ignored) {
                                    }
                                }
                                break;
                            case -1884343918:
                                // Stops the VPN whenever the action matches, with no mode check.
                                if (vpnAction.equals("stopVpn")) {
                                    vpnService.stopVpn();
                                }
                                break;
                            case -1006092008:
                                // In mode 3, pro access removes the clock from the ongoing
                                // notification, sets the subtext to the unlimited label, reposts
                                // it, and cancels any renewal notice. Both notification calls
                                // ignore failures.
                                if (vpnAction.equals("pVacTd") && VpnEnvironment.mode == 3) {
                                    NotificationCompat.Builder builder0 = vpnService.notificationBuilder;
                                    builder0.setWhen(0L);
                                    builder0.setUsesChronometer(false);
                                    NotificationCompat.Builder builder = vpnService.notificationBuilder;
                                    builder.setShowWhen(false);
                                    builder.setSubText(vpnService.getString(R.string.unlimited));
                                    try {
                                        NotificationManager manager = vpnService.getNotificationManager();
                                        NotificationCompat.Builder builder9 = vpnService.notificationBuilder;
                                        manager.notify(1, builder9.build());
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        vpnService.getNotificationManager().cancel(2);
                                    } catch (Exception ignored) {
                                    }
                                }
                                break;
                            case 95591432:
                                if (vpnAction.equals("dipro") && VpnEnvironment.mode == 3) {
                                    // When the current server is a pro one, the stored flag and
                                    // the server index are reset, and the VPN restarts, presumably
                                    // on a default server.
                                    if (VpnEnvironment.usingProServer) {
                                        SharedPreferences prefs = vpnService.getPrefs();
                                        prefs.getClass();
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putBoolean("", false);
                                        editor.putInt("server", 0);
                                        editor.apply();
                                        vpnService.restartVpn();
                                    } else {
                                        NotificationCompat.Builder builder1 = vpnService.notificationBuilder;
                                        // Otherwise the chronometer returns, counting toward the
                                        // expiry time stored by the SERVERRPL branch, and the
                                        // unlimited subtext is cleared.
                                        long millis1 = VpnEnvironment.lastCheckTime;
                                        builder1.setWhen(millis1);
                                        builder1.setUsesChronometer(true);
                                        NotificationCompat.Builder v = vpnService.notificationBuilder;
                                        v.setShowWhen(true);
                                        v.setSubText(null);
                                        try {
                                            NotificationManager manager = vpnService.getNotificationManager();
                                            NotificationCompat.Builder builder = vpnService.notificationBuilder;
                                            manager.notify(1, builder.build());
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                break;
                            case 990157655:
                                // Restarts the VPN on request, with no mode check.
                                if (vpnAction.equals("reconnect")) {
                                    vpnService.restartVpn();
                                }
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Applies server replies to one server list row, or reloads the list. A SERVERRPL reply
     * updates at most one row: it marks it online, fills in its time and load, or counts a
     * failure, and persists the load level under a key derived from the server key. The two list
     * actions relaunch the loader coroutine in the fragment's view lifecycle.
     */
    private final void handleServerStatus(Context context, Intent intent) {
        // The cast is unchecked, so kind 7 must be constructed with a ServerListFragment.
        ServerListFragment mainFragment = (ServerListFragment) this.target;
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action.hashCode()) {
                    case -1705791573:
                        if (action.equals("SERVERRPL")) {
                            int drawCounter = intent.getIntExtra("cId", 0);
                            int requestFrom = intent.getIntExtra("cTp", 0);
                            // Accepts replies of cTp 2 from any request, or replies of cTp 1 whose
                            // cId matches the fragment's current session or request id; replies
                            // from older requests are ignored.
                            if (requestFrom == 2 || (requestFrom == 1 && (drawCounter == mainFragment.sessionId || drawCounter == mainFragment.requestId))) {
                                String reply = intent.getStringExtra("RPL");
                                reply.getClass();
                                List parts = StringsKt.split(reply, new char[]{':'}, false, 0);
                                // A reply without a colon is ignored.
                                if (parts.size() > 1) {
                                    List list = StringsKt.split(reply, new char[]{':'}, false, 0);
                                    String preferenceKey = (String) list.get(0);
                                    List list1 = StringsKt.split(reply, new char[]{':'}, false, 0);
                                    int skip = Integer.parseInt((String) list1.get(1));
                                    int prefixLength = preferenceKey.length() + 2;
                                    // The number of characters dropped is the key length plus 2
                                    // plus the digit count of the parsed index. For example,
                                    // "k:4:STATUS:90:60:30" drops 1+2+1 = 4 and leaves
                                    // "STATUS:90:60:30". A zero-padded index such as "04" would be
                                    // miscounted, because only the parsed value's digits are
                                    // counted.
                                    String status = StringsKt.drop(reply, String.valueOf(skip).length() + prefixLength).toString();
                                    // The index in the reply is 1-based, and the row position is
                                    // 0-based.
                                    int pos = skip - 1;
                                    ArrayList checkedServers = mainFragment.pendingServers;
                                    // A key that has already received a STATUS reply is skipped,
                                    // so the first success wins. Failed replies do not add the
                                    // key, so retries on other ports can still succeed.
                                    if (!checkedServers.contains(preferenceKey) && pos >= 0) {
                                        ServerListAdapter serverListAdapter = mainFragment.serverListAdapter;
                                        if (serverListAdapter == null) {
                                            // Kotlin lateinit semantics: the adapter being unset
                                            // throws UninitializedPropertyAccessException, and
                                            // throw null is never reached. The same check is
                                            // repeated before every adapter access below.
                                            Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                            throw null;
                                        }
                                        // Positions past the end of the current list are ignored,
                                        // so a reply can arrive after the list has shrunk without
                                        // failing.
                                        if (pos < serverListAdapter.servers.size()) {
                                            if (StringsKt.startsWith(status, "STATUS:", false)) {
                                                checkedServers.add(preferenceKey);
                                                // Fields after STATUS are, in order: minutes left,
                                                // the maximum time, used minutes, an optional
                                                // capacity, and an optional load level. The first
                                                // three must be numeric.
                                                int timeLeftStatus = Integer.parseInt((String) StringsKt.split(status, new char[]{':'}, false, 0).get(1));
                                                int maxTime = Integer.parseInt((String) StringsKt.split(status, new char[]{':'}, false, 0).get(2));
                                                int minutos = Integer.parseInt((String) StringsKt.split(status, new char[]{':'}, false, 0).get(3));
                                                // When the capacity field is absent or not numeric,
                                                // it falls back to 1000.
                                                int maxMinutos = 1000;
                                                try {
                                                    maxMinutos = Integer.parseInt((String) StringsKt.split(status, new char[]{':'}, false, 0).get(4));
                                                } catch (Exception exception) {
                                                }
                                                int active;
                                                try {
                                                    active = Integer.parseInt((String) StringsKt.split(status, new char[]{':'}, false, 0).get(5));
                                                } catch (Exception exception) {
                                                    // Derive the load level from the usage ratio when no level is sent
                                                    int load = minutos * 100 / maxMinutos;
                                                    // For example, 1200 used minutes with a capacity of
                                                    // 1000 gives a ratio of 120, which maps to level 2.
                                                    // Ratios up to 100 give 1, up to 150 give 2, up to
                                                    // 200 give 3, and anything higher gives 4.
                                                    active = load <= 100 ? 1 : load <= 150 ? 2 : load <= 200 ? 3 : 4;
                                                }
                                                int horas = timeLeftStatus / 60;
                                                int minutosRestantes = timeLeftStatus % 60;
                                                // Splits the minutes left into hours and leftover
                                                // minutes (135 gives 2 and 15) and passes both to
                                                // String.format under Locale.US.
                                                String formattedTimeLeft = String.format(Locale.US, "", Arrays.copyOf(new Object[]{horas, minutosRestantes}, 2));
                                                ServerListAdapter serverListAdapter2 = mainFragment.serverListAdapter;
                                                if (serverListAdapter2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ServerItem item = (ServerItem) serverListAdapter2.servers.get(pos);
                                                item.offline = false;
                                                ServerListAdapter serverListAdapter3 = mainFragment.serverListAdapter;
                                                if (serverListAdapter3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) serverListAdapter3.servers.get(pos)).timeLeft = formattedTimeLeft;
                                                // Time status: under 16 minutes gives 0, under
                                                // maxTime gives 1, and anything else gives 2. For
                                                // example, with maxTime 60, a value of 10 gives 0,
                                                // 30 gives 1, and 60 gives 2.
                                                int leftStatus = 2;
                                                if (timeLeftStatus < 16) {
                                                    leftStatus = 0;
                                                } else if (timeLeftStatus < maxTime) {
                                                    leftStatus = 1;
                                                }
                                                ServerListAdapter serverListAdapter4 = mainFragment.serverListAdapter;
                                                if (serverListAdapter4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) serverListAdapter4.servers.get(pos)).timeStatus = leftStatus;
                                                ServerListAdapter serverListAdapter5 = mainFragment.serverListAdapter;
                                                if (serverListAdapter5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) serverListAdapter5.servers.get(pos)).loadStatus = active;
                                                ServerListAdapter serverListAdapter6 = mainFragment.serverListAdapter;
                                                if (serverListAdapter6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) serverListAdapter6.servers.get(pos)).loading = false;
                                                ServerListAdapter serverListAdapter7 = mainFragment.serverListAdapter;
                                                if (serverListAdapter7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) serverListAdapter7.servers.get(pos)).failCount = 0;
                                                SharedPreferences prefs = mainFragment.getPreferences();
                                                prefs.getClass();
                                                SharedPreferences.Editor editor = prefs.edit();
                                                String lowerCase = preferenceKey.toLowerCase(Locale.ROOT);
                                                lowerCase.getClass();
                                                // The load level is stored under the key lowercased
                                                // with Locale.ROOT, which keeps the key stable
                                                // whatever the device locale.
                                                editor.putInt(lowerCase.concat("-status"), active);
                                                editor.apply();
                                            } else {
                                                ServerListAdapter serverListAdapter6 = mainFragment.serverListAdapter;
                                                if (serverListAdapter6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                // Each non-STATUS reply adds one failure, and the
                                                // row goes offline when failures reach portCount.
                                                // For example, with 3 ports, the third failed reply
                                                // marks it offline; below that, the row stays
                                                // loading.
                                                if (++((ServerItem) serverListAdapter6.servers.get(pos)).failCount >= mainFragment.portCount) {
                                                    ServerListAdapter serverListAdapter8 = mainFragment.serverListAdapter;
                                                    if (serverListAdapter8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                        throw null;
                                                    }
                                                    ((ServerItem) serverListAdapter8.servers.get(pos)).offline = true;
                                                    ServerListAdapter serverListAdapter9 = mainFragment.serverListAdapter;
                                                    if (serverListAdapter9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                        throw null;
                                                    }
                                                    ((ServerItem) serverListAdapter9.servers.get(pos)).loading = false;
                                                    SharedPreferences prefs = mainFragment.getPreferences();
                                                    prefs.getClass();
                                                    SharedPreferences.Editor editor = prefs.edit();
                                                    String lowerCase = preferenceKey.toLowerCase(Locale.ROOT);
                                                    lowerCase.getClass();
                                                    // An offline server is persisted with level 0, which
                                                    // replaces any earlier load level.
                                                    editor.putInt(lowerCase.concat("-status"), 0);
                                                    editor.apply();
                                                }
                                            }
                                            RecyclerView.Adapter serverListAdapter10 = mainFragment.serverListAdapter;
                                            if (serverListAdapter10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                throw null;
                                            }
                                            // Only the changed row is redrawn, including rows
                                            // whose failure count rose without going offline.
                                            serverListAdapter10.notifyItemChanged(pos);
                                            return;
                                        }
                                    }
                                }

                            }
                        }
                        break;

                    case -1006092008:
                        // After pro access with verified data, the loader coroutine is relaunched
                        // in the view lifecycle scope, which cancels it when the view is
                        // destroyed. getViewLifecycleOwner requires the fragment to have a view.
                        if (action.equals("pVacTd") && VpnEnvironment.dataVerified) {
                            LifecycleOwner owner = mainFragment.getViewLifecycleOwner();
                            owner.getClass();
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ServerListLoader(0, mainFragment).run(continuation));
                            return;
                        }
                        break;

                    case 1406421570:
                        // Any server list update reloads the list the same way, whatever its cspl
                        // extra.
                        if (action.equals("SERVERLURPL")) {
                            LifecycleOwner owner = mainFragment.getViewLifecycleOwner();
                            owner.getClass();
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ServerListLoader(0, mainFragment).run(continuation));
                            return;
                        }
                        break;

                }
            }
        }
    }
}
