/*
 * Routes Android broadcasts to one of several targets. One receiver class is built with a kind
 * number and a target object, and onReceive casts the target according to the kind and then acts
 * on the intent's action. Kinds 0 to 7 serve an animation callback, a power, battery or storage
 * tracker, a settings screen, the home screen, the log screen, the main activity, the renew screen
 * and the server list, and every other kind treats the target as the VPN service. Most branches
 * switch on the action's hashCode and then confirm the match with equals. Several branches read
 * and write the shared static AppState fields, the AdManager loaders and SharedPreferences, so one
 * broadcast can change state that another branch later reads.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.Logs;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

/**
 * One receiver type serves every target. The pairing of kind and target is fixed at construction
 * and must match the cast made for that kind in onReceive; a mismatched pair only fails, with
 * ClassCastException, when the first broadcast arrives.
 */
public final class ActionDispatchReceiver extends BroadcastReceiver {
    /**
     * Picks the branch in onReceive. Values 0 to 7 select a specific target type, and any other
     * value falls through to the default branch, which casts the target to ServicoVpn.
     */
    public final int kind;
    /**
     * Typed as Object and cast again on every broadcast. The receiver keeps this reference for as
     * long as the receiver object itself is kept.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so nothing here confirms that the target suits the
     * kind.
     */
    public ActionDispatchReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Each case casts target to its own type, so the kind alone decides how the same broadcast
        // is read.
        switch (this.kind) {
            case 0: {

                ((AnimationBase) this.target).onFinished();
                break;
            }
            case 1: {

                // getClass acts here only as a null check. A null context or intent throws
                // NullPointerException before the tracker is touched, while the other kinds test
                // the intent for null and quietly skip.
                context.getClass();
                intent.getClass();
                PowerStateMonitor monitor = (PowerStateMonitor)this.target;
                // The same tracker watches charging, battery level or storage depending on its state
                switch (monitor.state) {
                    case 0: {
                        // State 0 watches charging. Connected and charging actions set TRUE, and
                        // disconnected and discharging actions set FALSE. Any other action is
                        // logged but leaves the value unchanged, and a null action is not even
                        // logged.
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        LogManager.getInstance().log(PowerEvents.TAG, "Received ".concat(action));
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            case "android.os.action.DISCHARGING":
                                monitor.setValue(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                monitor.setValue(Boolean.TRUE);
                                break;
                        }
                        break;
                    }
                    case 1: {
                        // State 1 watches the battery level. The action is read once for the null
                        // check and the log line, and again for the match; both reads return the
                        // same intent field.
                        if (intent.getAction() == null) {
                            break;
                        }
                        LogManager.getInstance().log(BatteryEvents.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            // The hash comparison picks the candidate and equals confirms it, so
                            // an unrelated action that happens to share a hash cannot flip the
                            // value. BATTERY_LOW sets FALSE and BATTERY_OKAY sets TRUE; other
                            // actions change nothing.
                            int hashCode = action.hashCode();
                            if (hashCode != -1980154005) {
                                if (hashCode == 490310653) {
                                    if (action.equals("android.intent.action.BATTERY_LOW")) {
                                        monitor.setValue(Boolean.FALSE);
                                    }
                                }
                            } else if (action.equals("android.intent.action.BATTERY_OKAY")) {
                                monitor.setValue(Boolean.TRUE);
                            }
                        }
                        break;
                    }
                    default: {
                        // Every state other than 0 and 1 is treated as storage monitoring.
                        // DEVICE_STORAGE_OK sets TRUE and DEVICE_STORAGE_LOW sets FALSE.
                        if (intent.getAction() == null) {
                            break;
                        }
                        LogManager.getInstance().log(StorageEvents.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            int hashCode = action.hashCode();
                            if (hashCode != -1181163412) {
                                if (hashCode == -730838620) {
                                    if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                        monitor.setValue(Boolean.TRUE);
                                    }
                                }
                            } else if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                monitor.setValue(Boolean.FALSE);
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case 2: {

                // Kind 2 handles only "restoremtdcfg", which reloads the stored settings into the
                // visible views. A null intent or a null action is ignored.
                SettingsFragment settingsFragment = (SettingsFragment)this.target;
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null && action.hashCode() == -20183115 && action.equals("restoremtdcfg")) {
                        settingsFragment.loadSettingsToViews();
                    }
                }
                break;
            }
            case 3: {

                Home home = (Home)this.target;
                // Every handler below touches the fragment's views, so the broadcast is dropped
                // entirely unless the fragment is attached, has a view, and both arguments are
                // non-null.
                if (home.isAdded() && home.getView() != null && context != null && intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action.hashCode()) {
                            case -2023154625: {

                                // "admobIniciado" only refreshes the banners.
                                if (action.equals("admobIniciado")) {
                                    home.updateBanners();
                                }
                                break;
                            }
                            case -1006092008: {

                                // The view and attachment checks repeat the outer guard. This
                                // action switches the top bar, refreshes the buttons and then
                                // tears down the shared banner if there is one.
                                if (action.equals("") && home.getView() != null && home.isAdded()) {
                                    View pView = home.getView();
                                    pView.getClass();
                                    home.applyProTopBar(pView);
                                    home.updateButtons();
                                    // AdManager.adLoader is a static banner shared with other
                                    // code. The static field is cleared before destroy is called,
                                    // so it no longer points to the banner even when destroy
                                    // throws; that exception is caught and ignored.
                                    AdBannerView adView = AdManager.adLoader;
                                    if (adView != null) {
                                        AdManager.adLoader = null;
                                        // 8 is View.GONE, so the banner is hidden and takes no
                                        // space in the layout.
                                        adView.setVisibility(8);
                                        try {
                                            adView.destroy();
                                        } catch (Exception unused) { }
                                        // Both containers are emptied only when a banner existed.
                                        // With no banner the containers are left exactly as they
                                        // were.
                                        ViewGroup container = home.bannerContainerBCFG;
                                        if (container == null) {
                                            // An unset lateinit field raises
                                            // UninitializedPropertyAccessException here. The throw
                                            // null on the next line is never reached, because the
                                            // call before it always throws; the same pattern
                                            // recurs throughout this file.
                                            Intrinsics.throwUninitializedPropertyAccessException("bannerContainerBCFG");
                                            throw null;
                                        }
                                        container.removeAllViews();
                                        ViewGroup container2 = home.bannerContainerDft;
                                        if (container2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bannerContainerDft");
                                            throw null;
                                        }
                                        container2.removeAllViews();
                                    }
                                }
                                break;
                            }
                            case -809936933: {

                                if (action.equals("") && home.getView() != null && home.isAdded()) {
                                    // The UI is refreshed first and the countdown is cancelled
                                    // afterwards.
                                    home.updateUi();
                                    home.cancelCountdown();
                                }
                                break;
                            }
                            case 95591432: {

                                // "dipro" restores the default top bar, with the remove-ads icon
                                // and the app name, then resets the stored selection and shows the
                                // banner containers again.
                                if (action.equals("dipro") && home.getView() != null && home.isAdded()) {
                                    View pView = home.getView();
                                    pView.getClass();
                                    ((ImageView) pView.findViewById(R.id.top_bar_left_icon)).setImageResource(R.drawable.ic_remove_ads_256);
                                    View pView2 = home.getView();
                                    pView2.getClass();
                                    ((TextView) pView2.findViewById(R.id.top_bar_name)).setText(R.string.app_name);
                                    SharedPreferences prefs = home.getPreferences();
                                    // The flag is cleared and "server" is reset to 0 only when the
                                    // flag is currently set. This is the same edit the service
                                    // branch makes for "dipro" when ads are removed, so both paths
                                    // leave these keys in the same state.
                                    if (prefs.getBoolean("", false)) {
                                        SharedPreferences pvPref = home.getPreferences();
                                        pvPref.getClass();
                                        SharedPreferences.Editor edit = pvPref.edit();
                                        edit.putBoolean("", false);
                                        edit.putInt("server", 0);
                                        edit.apply();
                                    }
                                    View container = home.bannerContainerDft;
                                    if (container == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bannerContainerDft");
                                        throw null;
                                    }
                                    // 0 is View.VISIBLE. Both banner containers become visible
                                    // again, and then the UI and buttons are refreshed.
                                    container.setVisibility(0);
                                    View container2 = home.bannerContainerBCFG;
                                    if (container2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bannerContainerBCFG");
                                        throw null;
                                    }
                                    container2.setVisibility(0);
                                    home.updateUi();
                                    home.updateButtons();
                                }
                                break;
                            }
                            case 112420339: {

                                if (action.equals("") && home.getView() != null && home.isAdded()) {
                                    home.updateUi();
                                    // The UI is refreshed before the start/stop and reconnect
                                    // buttons are enabled again. Either button's field being unset
                                    // throws before the remaining steps run.
                                    View button = home.btnStartStop;
                                    if (button == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnStartStop");
                                        throw null;
                                    }
                                    button.setEnabled(true);
                                    View button2 = home.btnReconnect;
                                    if (button2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnReconnect");
                                        throw null;
                                    }
                                    button2.setEnabled(true);
                                }
                                break;
                            }
                            case 329598093: {

                                if (action.equals("restoreHome")) {
                                    // "restoreHome" refreshes both the UI and the banners, while
                                    // "setProgress" and "renewed" below only refresh the buttons.
                                    home.updateUi();
                                    home.updateBanners();
                                }
                                break;
                            }
                            case 988242095: {

                                if (action.equals("setProgress")) {
                                    home.updateButtons();
                                }
                                break;
                            }
                            case 1092462572: {

                                if (action.equals("renewed")) {
                                    home.updateButtons();
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 4: {

                // Kind 4 handles "clearLog", which empties the log view, and "addLog", which
                // appends the text carried by the intent.
                Logs logs = (Logs)this.target;
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        int hashCode = action.hashCode();
                        if (hashCode != -1422531869) {
                            if (hashCode == 790279607) {
                                if (action.equals("clearLog")) {
                                    logs.resetLog();
                                }
                            }
                        } else if (action.equals("addLog")) {
                            String msg = intent.getStringExtra("");
                            // A missing extra makes getStringExtra return null, and that case is
                            // skipped so addLog never receives null.
                            if (msg != null) {
                                logs.addLog(msg);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {

                MainActivity activity = (MainActivity)this.target;
                // A destroyed activity ignores every broadcast, and so does a null intent.
                if (!activity.isDestroyed() && intent != null) {
                    // The whole dispatch sits inside this try. Any IllegalStateException thrown by
                    // the handlers below is swallowed, which can leave an action half done; other
                    // exception types still propagate.
                    try {
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action.hashCode()) {
                                case -2023154625: {

                                    if (action.equals("admobIniciado")) {
                                        // Both the app-open and the interstitial loads are
                                        // scheduled with a delay of 0 and given the application
                                        // context rather than the activity.
                                        Context applicationContext = activity.getApplicationContext();
                                        applicationContext.getClass();
                                        AdManager.scheduleAppOpenLoad(0L, applicationContext);
                                        Context applicationContext2 = activity.getApplicationContext();
                                        applicationContext2.getClass();
                                        AdManager.scheduleInterstitialLoad(0L, applicationContext2);
                                    }
                                    break;
                                }
                                case -1582997448: {

                                    if (action.equals("resetCfgFromMain")) {
                                        activity.resetPreferences();
                                    }
                                    break;
                                }
                                case -1422531869: {

                                    // The unread counter only grows while AppState.logsVisible is
                                    // false, so log lines that arrive while the log page is shown
                                    // leave the badge alone.
                                    if (action.equals("addLog") && !AppState.logsVisible) {
                                        LogsPageHandle page = activity.getBottomNavigationView().getOrCreateBadge(R.id.logs);
                                        page.setUnread(true);
                                        // For example, a count of 5 shows and stores 6, and a
                                        // count of 998 shows and stores 999. From 999 on, the
                                        // badge shows 999 and AppState.logCount is no longer
                                        // written.
                                        int count = AppState.logCount;
                                        // The badge counter stops at 999
                                        int shown = 999;
                                        if (count < 999) {
                                            shown = count + 1;
                                            AppState.logCount = shown;
                                        }
                                        page.setCount(shown);
                                    }
                                    break;
                                }
                                case -1006092008: {

                                    if (action.equals("") && AppState.proEnabled) {
                                        View reconnectButton = activity.findViewById(R.id.main_constraint);
                                        reconnectButton.getClass();
                                        String Text = activity.getString(R.string.proversionenabled);
                                        Text.getClass();
                                    }
                                    break;
                                }
                                case -809936933: {

                                    if (action.equals("")) {
                                        // The badges are refreshed, and the same call runs for
                                        // "restoreHome" further down.
                                        activity.updateBadges();
                                    }
                                    break;
                                }
                                case 114178: {

                                    if (action.equals("")) {
                                        // The "msg" extra is required: if it is absent, getClass
                                        // throws NullPointerException, which the
                                        // IllegalStateException handler does not catch. A missing
                                        // integer extra gives -1, and a missing "act" extra is
                                        // replaced rather than passed on as null.
                                        String Text = intent.getStringExtra("msg");
                                        Text.getClass();
                                        int pIdTmp = intent.getIntExtra("", -1);
                                        String pActionText = intent.getStringExtra("act");
                                        if (pActionText == null) {
                                            pActionText = "";
                                        }
                                        // The snackbar is anchored to the main_constraint view,
                                        // and a missing view throws through the getClass null
                                        // check.
                                        View reconnectButton = activity.findViewById(R.id.main_constraint);
                                        reconnectButton.getClass();
                                        activity.showSnackbar(Text, pActionText, reconnectButton, pIdTmp);
                                    }
                                    break;
                                }
                                case 95591432: {

                                    if (action.equals("dipro")) {
                                        // "dipro" announces that the pro version is disabled and
                                        // then runs the consent check and ad loading again.
                                        View reconnectButton = activity.findViewById(R.id.main_constraint);
                                        reconnectButton.getClass();
                                        String Text = activity.getString(R.string.proversiondisabled);
                                        Text.getClass();
                                        activity.showSnackbar(Text, "", reconnectButton, 0);
                                        AdManager.checkConsentAndLoad(activity);
                                    }
                                    break;
                                }
                                case 112420339: {

                                    if (action.equals("")) {
                                        // When the boolean extra is true, the full ad reload runs:
                                        // consent, app-open and interstitial loads, the rewarded
                                        // load when allowed, and a server list update.
                                        // updateBadges runs whether the extra is true or false.
                                        if (intent.getBooleanExtra("", false)) {
                                            AdManager.checkConsentAndLoad(activity);
                                            Context applicationContext3 = activity.getApplicationContext();
                                            applicationContext3.getClass();
                                            AdManager.scheduleAppOpenLoad(0L, applicationContext3);
                                            Context applicationContext4 = activity.getApplicationContext();
                                            applicationContext4.getClass();
                                            AdManager.scheduleInterstitialLoad(0L, applicationContext4);
                                            SharedPreferences prefs = activity.loadPreferences();
                                            prefs.getClass();
                                            // The rewarded load is scheduled only when
                                            // isRewardedWithinWindow accepts the stored
                                            // preferences; otherwise that load is skipped.
                                            if (AdManager.isRewardedWithinWindow(prefs)) {
                                                Context applicationContext5 = activity.getApplicationContext();
                                                applicationContext5.getClass();
                                                AdManager.scheduleRewardedLoadDefault(applicationContext5, 6, 0L);
                                            }
                                            activity.requestServerListUpdate();
                                        }
                                        activity.updateBadges();
                                    }
                                    break;
                                }
                                case 161787033: {

                                    // AppState.evaluated stops the review flow from starting once
                                    // that flag is set. The flag is not written here, so it must
                                    // be set elsewhere for the gate to take effect.
                                    if (action.equals("evaluate") && !AppState.evaluated) {
                                        Context applicationContext6 = activity.getApplicationContext();
                                        Context applicationContext7 = applicationContext6.getApplicationContext();
                                        // Uses the application context of the application context
                                        // when it is non-null, and falls back to the first context
                                        // otherwise.
                                        Context context2 = applicationContext7 != null ? applicationContext7 : applicationContext6;
                                        ReviewClient reviewClient = new ReviewClient(new ReviewContextProvider(context2));
                                        Task task = reviewClient.requestReviewFlow();
                                        task.getClass();
                                        // The review request is asynchronous. The completion
                                        // listener receives the task, the client and the activity,
                                        // so the follow-up step runs only once the request
                                        // finishes.
                                        task.addOnCompleteListener(new ReviewCompleteListener(task, reviewClient, activity, 7));
                                    }
                                    break;
                                }
                                case 329598093: {

                                    if (action.equals("restoreHome")) {
                                        activity.updateBadges();
                                    }
                                    break;
                                }
                                case 1034505139: {

                                    if (action.equals("dialogRestaurar")) {
                                        // Builds a confirmation dialog with the "restaurar" text
                                        // as its message. The positive button resets the
                                        // configuration through ResetClickListener, and the
                                        // negative button uses the cancel text with
                                        // CancelClickListener.
                                        DialogBuilder dialogBuilder = new DialogBuilder(activity);
                                        DialogParams params = (DialogParams) dialogBuilder.params;
                                        CharSequence message = params.context.getText(R.string.restaurar);
                                        params.message = message;
                                        dialogBuilder.setPositiveButton(R.string.resetcfg, new ResetClickListener(0, activity));
                                        CancelClickListener cancelListener = new CancelClickListener(1);
                                        CharSequence cancelText = params.context.getText(R.string.cancelar);
                                        params.negativeButtonText = cancelText;
                                        params.negativeButtonListener = cancelListener;
                                        dialogBuilder.create().show();
                                    }
                                    break;
                                }
                                case 2064582085: {

                                    if (action.equals("stelegrambs")) {
                                        // The dialog is shown through the support fragment
                                        // manager, using a string resource as its fragment tag.
                                        TelegramDialog dialog = new TelegramDialog();
                                        dialog.show(activity.getSupportFragmentManager(), activity.getString(R.string.telegram));
                                    }
                                    break;
                                }
                                case 2096064328: {

                                    if (action.equals("recreateMain")) {
                                        // Recreating the activity rebuilds it, along with its
                                        // views and whatever state is tied to them.
                                        activity.recreate();
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (IllegalStateException unused) { }
                }
                break;
            }
            case 6: {

                // Kind 6 drives the renew screen: ad loading, status replies for its own request,
                // closing, and the check that its server is still listed.
                Renew renew = (Renew)this.target;
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action.hashCode()) {
                            case -2023154625: {

                                if (action.equals("admobIniciado")) {
                                    Context applicationContext = renew.getApplicationContext();
                                    applicationContext.getClass();
                                    // The rewarded ad load is scheduled with no delay, passing 6
                                    // and the application context.
                                    AdManager.scheduleRewardedLoadDefault(applicationContext, 6, 0L);
                                }
                                break;
                            }
                            case -1705791573: {

                                // Only replies whose integer extra equals renew.renewCid are
                                // handled, so replies to other requests leave this screen
                                // unchanged.
                                if (action.equals("SERVERRPL") && intent.getIntExtra("", 0) == renew.renewCid) {
                                    String msg = intent.getStringExtra("");
                                    msg.getClass();
                                    // Fields 0 and 1 hold the host and the index. The message is
                                    // split twice, once for each field.
                                    String host = (String) StringUtils.splitByChars(msg, new char[]{}).get(0);
                                    String index = (String) StringUtils.splitByChars(msg, new char[]{}).get(1);
                                    int hostLength = host.length();
                                    // Drop the "host" and "index" fields together with their separators
                                    String cmd = StringUtils.removeRange(msg, 0, index.length() + hostLength + 2).toString();
                                    if (StringMatching.startsWith(cmd, "STATUS:", false)) {
                                        // The text after the first ":" is parsed as minutes.
                                        // parseInt throws NumberFormatException for a non-numeric
                                        // value, and nothing here catches it.
                                        String timePart = (String) StringUtils.splitWithLimit(cmd, new String[]{":"}, 6).get(1);
                                        int minutos = Integer.parseInt(timePart);
                                        // Minutes from 1 to 9 get a leading zero only when at
                                        // least one whole hour exists. For example, 125 gives
                                        // hours 2 and "05m", while 45 gives "45m" with no hour
                                        // prefix, and 60 gives "0m" with hour 1, because 0 is not
                                        // padded.
                                        int suffixMins = minutos % 60;
                                        StringBuilder sb = new StringBuilder();
                                        if (1 <= suffixMins && suffixMins < 10 && minutos / 60 > 0) {
                                            sb.append("0");
                                        }
                                        sb.append(suffixMins);
                                        sb.append('m');
                                        String timeLeftText = sb.toString();
                                        int horas = minutos / 60;
                                        if (horas > 0) {
                                            timeLeftText = horas + "" + timeLeftText;
                                        }
                                        // The text is stored on the screen and also handed to the
                                        // runnable, and runOnUiThread routes the view update
                                        // through the UI thread.
                                        renew.timeLeftText = timeLeftText;
                                        renew.runOnUiThread(new TaskDispatcher(18, renew, timeLeftText));
                                    } else {
                                        // Replies that do not start with "STATUS:" go to
                                        // RenewUiUpdater instead of producing a time text.
                                        renew.runOnUiThread(new RenewUiUpdater(renew, 5));
                                    }
                                }
                                break;
                            }
                            case -1006092008: {

                                if (action.equals("")) {
                                    renew.finish();
                                }
                                break;
                            }
                            case 1406421570: {

                                // Handled only when the boolean extra is false. If the renew
                                // screen's serverHost is missing from the current host list, the
                                // screen closes itself.
                                if (action.equals("SERVERLURPL") && !intent.getBooleanExtra("", false)) {
                                    SharedPreferences preferences = renew.getPreferences();
                                    preferences.getClass();
                                    Resources resources = renew.getResources();
                                    resources.getClass();
                                    if (!ArrayUtils.contains(ComparisonUtils.getServerHosts(preferences, resources, 0), renew.serverHost)) {
                                        renew.finish();
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 7: {

                // Kind 7 updates the server list rows from status replies, and reloads or
                // refreshes the list.
                ServerListFragment frag = (ServerListFragment)this.target;
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        int hashCode = action.hashCode();
                        if (hashCode != -1705791573) {
                            if (hashCode != -1006092008) {
                                if (hashCode == 1406421570) {
                                    if (action.equals("SERVERLURPL")) {
                                        // getViewLifecycleOwner throws IllegalStateException when
                                        // the fragment has no view. Otherwise the list loader is
                                        // launched in a scope tied to the view's lifecycle.
                                        LifecycleOwner lifecycleOwner = frag.getViewLifecycleOwner();
                                        lifecycleOwner.getClass();
                                        CoroutineLauncher.launch(ContextFactory.lifecycleScope(lifecycleOwner), null, null, new ServerListLoader(frag, null, 0), 3);
                                    }
                                }
                            } else if (action.equals("") && AppState.proEnabled) {
                                // When pro is enabled, a refresh job is launched in the same
                                // view-lifecycle scope.
                                LifecycleOwner lifecycleOwner = frag.getViewLifecycleOwner();
                                lifecycleOwner.getClass();
                                CoroutineLauncher.launch(ContextFactory.lifecycleScope(lifecycleOwner), null, null, new ServerRefreshJob(frag, null, 0), 3);
                            }
                        } else if (action.equals("SERVERRPL")) {
                            int ocid = intent.getIntExtra("", 0);
                            int estado = intent.getIntExtra("", 0);
                            // Because && binds tighter than ||, a state of 2 is accepted for any
                            // id, while a state of 1 is accepted only when the id matches
                            // sessionId or requestId.
                            if (estado == 2 || estado == 1 && (ocid == frag.sessionId || ocid == frag.requestId)) {
                                String msg = intent.getStringExtra("");
                                msg.getClass();
                                // A message with fewer than two fields is ignored.
                                if (StringUtils.splitByChars(msg, new char[]{}).size() > 1) {
                                    String host = (String) StringUtils.splitByChars(msg, new char[]{}).get(0);
                                    int index = Integer.parseInt((String) StringUtils.splitByChars(msg, new char[]{}).get(1));
                                    // For example, host "abc" and index 12 remove the first 3 + 2
                                    // + 2 = 7 characters. The index length is taken from the
                                    // parsed number, not from the raw field.
                                    int prefixLength = host.length() + 2;
                                    String cmd = StringUtils.removeRange(msg, 0, String.valueOf(index).length() + prefixLength).toString();
                                    // The reply's index counts from 1. After the decrement, a
                                    // reply index of 1 addresses row 0, and a reply index of 0 or
                                    // less fails the check below.
                                    index--;
                                    ArrayList pendingServers = frag.pendingServers;
                                    // Hosts already in pendingServers are skipped, and a host is
                                    // added only on a successful STATUS. As a result, at most one
                                    // success per host is applied while that host stays in the
                                    // list, while failures keep counting.
                                    if (!pendingServers.contains(host) && index >= 0) {
                                        ServerListAdapter adapter = frag.serverListAdapter;
                                        if (adapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                            throw null;
                                        }
                                        if (index < adapter.items.size()) {
                                            if (StringMatching.startsWith(cmd, "STATUS:", false)) {
                                                pendingServers.add(host);
                                                // Fields 1 to 3 are required. A missing or
                                                // non-numeric field throws, and nothing here catches
                                                // it.
                                                int ping = Integer.parseInt((String) StringUtils.splitByChars(cmd, new char[]{}).get(1));
                                                int pingMax = Integer.parseInt((String) StringUtils.splitByChars(cmd, new char[]{}).get(2));
                                                List parts = StringUtils.splitByChars(cmd, new char[]{});
                                                int sinal = 3;
                                                int carga = Integer.parseInt((String) parts.get(3));
                                                // Used when field 4 is missing or cannot be parsed.
                                                int sinalMax = 1000;

                                                try {
                                                    sinalMax = Integer.parseInt((String) StringUtils.splitByChars(cmd, new char[]{}).get(4));
                                                } catch (Exception ignored) {
                                                }

                                                try {
                                                    sinal = Integer.parseInt((String) StringUtils.splitByChars(cmd, new char[]{}).get(5));
                                                } catch (Exception ignored) {
                                                    // Without an explicit level, derive it from the load percentage
                                                    int porcentagem = carga * 100 / sinalMax;
                                                    // Only reached when field 5 fails to parse. With
                                                    // sinalMax 1000, a load of 800 gives 80 and level 1,
                                                    // 1200 gives 120 and level 2, 1800 gives 180 and
                                                    // keeps level 3, and 2500 gives 250 and level 4.
                                                    if (porcentagem <= 100) {
                                                        sinal = 1;
                                                    } else if (porcentagem <= 150) {
                                                        sinal = 2;
                                                    } else if (porcentagem > 200) {
                                                        sinal = 4;
                                                    }
                                                }

                                                Object[] formatArgs = new Object[2];
                                                // The ping value is split by 60: for example, 75
                                                // gives 1 and 15, which are the two values passed to
                                                // the format.
                                                formatArgs[0] = ping / 60;
                                                formatArgs[1] = ping % 60;
                                                String timeText = String.format(Locale.US, "", Arrays.copyOf(formatArgs, 2));

                                                adapter = frag.serverListAdapter;
                                                if (adapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) adapter.items.get(index)).unreachable = false;
                                                adapter = frag.serverListAdapter;
                                                if (adapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ServerItem item = (ServerItem) adapter.items.get(index);
                                                item.getClass();
                                                item.statusText = timeText;
                                                adapter = frag.serverListAdapter;
                                                if (adapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) adapter.items.get(index)).statusColor = ping < 16 ? 0 : (ping < pingMax ? 1 : 2);
                                                adapter = frag.serverListAdapter;
                                                if (adapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) adapter.items.get(index)).signalLevel = sinal;
                                                adapter = frag.serverListAdapter;
                                                if (adapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) adapter.items.get(index)).checking = false;
                                                adapter = frag.serverListAdapter;
                                                if (adapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                ((ServerItem) adapter.items.get(index)).failCount = 0;
                                                SharedPreferences prefs = frag.getPreferences();
                                                prefs.getClass();
                                                SharedPreferences.Editor edit = prefs.edit();
                                                // The key is the lowercase host plus "-status": for
                                                // example, host "Srv1" stores its level under
                                                // "srv1-status".
                                                String hostKey = host.toLowerCase(Locale.ROOT);
                                                hostKey.getClass();
                                                edit.putInt(hostKey.concat("-status"), sinal);
                                                edit.apply();
                                            } else {
                                                adapter = frag.serverListAdapter;
                                                if (adapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                    throw null;
                                                }
                                                // Mark the server unreachable after too many failed replies
                                                if (++((ServerItem) adapter.items.get(index)).failCount >= frag.portCount) {
                                                    // For example, with portCount 3 the first two
                                                    // failures only increment the counter, and the third
                                                    // marks the row unreachable, stops checking and
                                                    // stores status 0.
                                                    adapter = frag.serverListAdapter;
                                                    if (adapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                        throw null;
                                                    }
                                                    ((ServerItem) adapter.items.get(index)).unreachable = true;
                                                    adapter = frag.serverListAdapter;
                                                    if (adapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                        throw null;
                                                    }
                                                    ((ServerItem) adapter.items.get(index)).checking = false;
                                                    SharedPreferences prefs = frag.getPreferences();
                                                    prefs.getClass();
                                                    SharedPreferences.Editor edit = prefs.edit();
                                                    String hostKey = host.toLowerCase(Locale.ROOT);
                                                    hostKey.getClass();
                                                    // Unreachable hosts store 0 under the same key where
                                                    // a success stores its signal level.
                                                    edit.putInt(hostKey.concat("-status"), 0);
                                                    edit.apply();
                                                }
                                            }

                                            ItemChangeNotifier notifier = frag.serverListAdapter;
                                            if (notifier == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("serverListAdapter");
                                                throw null;
                                            }
                                            // The row is redrawn after both outcomes, including a
                                            // failure that stays below the threshold.
                                            notifier.notifyItemChanged(index);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {

                // Every kind outside 0 to 7 lands here, with the target cast to ServicoVpn.
                ServicoVpn service = (ServicoVpn)this.target;
                // Preferences are read through prefs.getValue() only where a branch needs them.
                LazyValue prefs = service.prefs;
                if (intent != null) {
                    String ACTION = intent.getAction();
                    if (ACTION != null) {
                        // The default reminder delay is 300000 ms, or 5 minutes, unless a branch
                        // replaces it.
                        long milis = 300000L;
                        switch (ACTION.hashCode()) {
                            case -2077607820: {
                                if (ACTION.equals("timeLeft")) {
                                    String host = intent.getStringExtra("serverhost");
                                    // The "serverhost" extra is required: if it is missing,
                                    // getClass throws NullPointerException.
                                    host.getClass();
                                    int mLeft = intent.getIntExtra("mLeft", 0);
                                    // For example, 120 minutes left gives 7,200,000 ms. With maxMs
                                    // at 3,600,000, the delay becomes 3,600,000 + 300,000 =
                                    // 3,900,000 ms, or 65 minutes. Otherwise the delay is 15 s
                                    // when the service is active or fewer than 15 minutes remain,
                                    // and 5 minutes in all other cases.
                                    long leftMs = 60000 * mLeft;
                                    long maxMs = AppState.maxTimeMs;
                                    if (leftMs > maxMs) {
                                        milis = leftMs - maxMs + 300000L;
                                    } else if (service.active || mLeft < 15) {
                                        milis = 15000L;
                                    }
                                    long delaySeconds = milis / 1000L;
                                    String logMessage = "[TIMELEFT] Exibir notifica\u00e7\u00e3o em (" + delaySeconds / 60L + ""
                                            + delaySeconds + "s) [left:" + mLeft + "m | max:" + maxMs / 1000L / 60L + ""
                                            + host + "]";

                                    // This break leaves only the action switch, so no reminder is
                                    // set unless renewNotification or pro mode is on.
                                    if (!service.renewNotification && !AppState.proEnabled) {
                                        break;
                                    }

                                    // Notification 2 is cancelled and the previous timer is
                                    // cancelled and purged before a new one replaces it. Each new
                                    // reminder therefore replaces the one before it.
                                    service.getNotificationManager().cancel(2);
                                    Timer previousTimer = service.renewTimer;
                                    if (previousTimer != null) {
                                        try {
                                            previousTimer.cancel();
                                            Timer currentTimer = service.renewTimer;
                                            if (currentTimer == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("renewTimer");
                                                throw null;
                                            }
                                            currentTimer.purge();
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    // The new timer is stored before scheduling. If
                                    // prefs.getValue() is null, requireNonNull throws inside the
                                    // try, the exception is swallowed, and the timer stays without
                                    // a task.
                                    Timer timer = service.renewTimer = new Timer();
                                    try {
                                        timer.schedule(new RenewalReminderTask(service, host,
                                                Objects.requireNonNull((SharedPreferences) prefs.getValue())), milis);
                                    } catch (Exception ignored) {
                                    }
                                }
                                break;
                            }
                            case -1884343918: {

                                if (ACTION.equals("")) {
                                    // This action only stops the tunnel.
                                    service.stopTunnel();
                                }
                                break;
                            }
                            case -1705791573: {

                                // Replies count only while a connection exists and
                                // AppState.vpnState is 3. A null or blank message is ignored.
                                if (ACTION.equals("SERVERRPL") && service.connection != null && AppState.vpnState == 3) {
                                    String msg = intent.getStringExtra("");
                                    if (msg != null && !StringUtils.isBlank(msg)) {
                                        String host = (String) StringUtils.splitByChars(msg, new char[]{}).get(0);
                                        int estado = intent.getIntExtra("", 0);
                                        // Only replies for the selected host that carry state 2
                                        // update the expiry time and the reminder.
                                        if (Intrinsics.areEqual(host, AppState.selectedHost) && estado == 2) {
                                            String cmd = "";
                                            try {
                                                cmd = StringUtils.removeRange(msg, 0,
                                                        ((String) StringUtils.splitByChars(msg, new char[]{}).get(0)).length()
                                                        + ((String) StringUtils.splitByChars(msg, new char[]{}).get(1)).length() + 2).toString();
                                            } catch (Exception ignored) {
                                            }

                                            if (StringMatching.startsWith(cmd, "STATUS:", false)) {
                                                // Stays 0 when field 1 is missing or not numeric,
                                                // which gives leftMs 0.
                                                long mLeft = 0L;

                                                try {
                                                    mLeft = Long.parseLong((String) StringUtils.splitByChars(cmd, new char[]{}).get(1));
                                                } catch (Exception ignored) {
                                                }

                                                long leftMs = 60000L * mLeft;
                                                long maxMs = AppState.maxTimeMs;
                                                // Unlike "timeLeft", this branch has no 15 s case.
                                                // For example, 30 minutes left with a 60 minute
                                                // maximum gives 5 minutes, and 90 minutes left gives
                                                // 30 + 5 = 35 minutes.
                                                long delay = leftMs > maxMs ? leftMs - maxMs + 300000L : milis;
                                                long delaySeconds = delay / 1000L;
                                                String logMessage = "[REPLY] Exibir notifica\u00e7\u00e3o em (" + delaySeconds / 60L
                                                        + "" + delaySeconds + "s) [left:" + mLeft + "m | max:"
                                                        + maxMs / 1000L / 60L + "" + host + "]";
                                                // Clearing active means the next "timeLeft"
                                                // broadcast uses 15 s only when fewer than 15
                                                // minutes remain.
                                                service.active = false;
                                                // AppState.expirationTime is shared, and the "dipro"
                                                // branch later puts it back as the notification
                                                // time.
                                                AppState.expirationTime = System.currentTimeMillis() + leftMs;
                                                if (!AppState.proEnabled) {
                                                    // Outside pro mode, notification 1 shows the expiry
                                                    // moment as its time, is made ongoing, and is posted
                                                    // again. A posting failure is ignored.
                                                    NotificationBuilder notificationBuilder = service.notificacao;
                                                    if (notificationBuilder == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                                        throw null;
                                                    }
                                                    long currentWhen = System.currentTimeMillis() + leftMs;
                                                    notificationBuilder.notification.when = currentWhen;
                                                    notificationBuilder = service.notificacao;
                                                    if (notificationBuilder == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                                        throw null;
                                                    }
                                                    notificationBuilder.setOngoing(true);

                                                    try {
                                                        NotificationManager manager = service.getNotificationManager();
                                                        notificationBuilder = service.notificacao;
                                                        if (notificationBuilder == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                                            throw null;
                                                        }
                                                        manager.notify(1, notificationBuilder.build());
                                                    } catch (Exception ignored) {
                                                    }
                                                }

                                                // The same gate and timer replacement as in
                                                // "timeLeft" follow, but using this reply's delay.
                                                if (!service.renewNotification && !AppState.proEnabled) {
                                                    break;
                                                }

                                                service.getNotificationManager().cancel(2);
                                                Timer previousTimer = service.renewTimer;
                                                if (previousTimer != null) {
                                                    try {
                                                        previousTimer.cancel();
                                                        Timer currentTimer = service.renewTimer;
                                                        if (currentTimer == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("renewTimer");
                                                            throw null;
                                                        }
                                                        currentTimer.purge();
                                                    } catch (Exception ignored) {
                                                    }
                                                }

                                                Timer timer = service.renewTimer = new Timer();
                                                try {
                                                    timer.schedule(new RenewalReminderTask(service, host,
                                                            Objects.requireNonNull((SharedPreferences) prefs.getValue())), delay);
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            case -1006092008: {

                                if (ACTION.equals("") && AppState.vpnState == 3) {
                                    // When the tunnel state is 3, notification 1 gets the current
                                    // time, stops being ongoing, is marked updated and is posted
                                    // again. Posting failures are ignored.
                                    NotificationBuilder notificationBuilder = service.notificacao;
                                    if (notificationBuilder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                        throw null;
                                    }

                                    notificationBuilder.notification.when = System.currentTimeMillis();
                                    notificationBuilder = service.notificacao;
                                    if (notificationBuilder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                        throw null;
                                    }

                                    notificationBuilder.setOngoing(false);
                                    notificationBuilder = service.notificacao;
                                    if (notificationBuilder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                        throw null;
                                    }

                                    notificationBuilder.updated = true;

                                    try {
                                        NotificationManager manager = service.getNotificationManager();
                                        NotificationBuilder currentBuilder = service.notificacao;
                                        if (currentBuilder == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                            throw null;
                                        }

                                        manager.notify(1, currentBuilder.build());
                                    } catch (Exception ignored) {
                                    }

                                }
                                break;
                            }
                            case 95591432: {
                                if (ACTION.equals("dipro") && AppState.vpnState == 3) {
                                    // With ads removed, the same preference reset as on the home
                                    // screen is applied and the tunnel restarts. Otherwise
                                    // notification 1 returns to the stored expiry time and becomes
                                    // ongoing again.
                                    if (AppState.adsRemoved) {
                                        SharedPreferences value = (SharedPreferences) prefs.getValue();
                                        value.getClass();
                                        SharedPreferences.Editor edit = value.edit();
                                        edit.putBoolean("", false);
                                        edit.putInt("server", 0);
                                        edit.apply();
                                        service.restartTunnel();
                                    } else {
                                        NotificationBuilder notificationBuilder = service.notificacao;
                                        if (notificationBuilder == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                            throw null;
                                        }

                                        notificationBuilder.notification.when = AppState.expirationTime;
                                        notificationBuilder.setOngoing(true);
                                        notificationBuilder = service.notificacao;
                                        if (notificationBuilder == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                            throw null;
                                        }

                                        notificationBuilder.updated = true;

                                        try {
                                            NotificationManager manager = service.getNotificationManager();
                                            NotificationBuilder currentBuilder = service.notificacao;
                                            if (currentBuilder == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("notificacao");
                                                throw null;
                                            }

                                            manager.notify(1, currentBuilder.build());
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                break;
                            }
                            case 990157655: {

                                if (ACTION.equals("reconnect")) {
                                    // "reconnect" restarts the tunnel whatever AppState.vpnState
                                    // holds.
                                    service.restartTunnel();
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
