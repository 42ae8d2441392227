/*
 * Runs the renew dialog for one server host, taken from the launching intent's "serverh" extra or
 * restored state, and closes itself when that host is empty or not at index 1 or later in
 * ServerLists.load. onCreate binds the views, registers statusReceiver for four broadcast actions,
 * restores saved fields, starts the countdown and then either calls requestConsult at once or
 * applies the UI updater for the current renewStatus. requestConsult hands the request to
 * ServerAction through startService. onSaveInstanceState writes the same keys that onCreate reads
 * back. onDestroy undoes onCreate's shared state: it clears VpnEnvironment.proxyEnabled and
 * renewDialog, unregisters the receiver and cancels the timer.
 */
package com.cyvetor.tlstunnel.ui.dialogs;

import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;
import com.cyvetor.tlstunnel.utils.SocketOps;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.progressindicator.BaseProgressIndicator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;
import unnamed.AdState;
import unnamed.AppBroadcastReceiver;
import unnamed.CountryFlags;
import unnamed.CountryRes;
import unnamed.DispatchThunk;
import unnamed.ProClickListener;
import unnamed.RenewCountDownTimer;
import unnamed.RenewUiUpdater;
import unnamed.ServerLists;
import unnamed.TaskDispatcher;
import unnamed.VpnEnvironment;

public final class Renew extends AppCompatActivity {
    /**
     * Fixed at 0 in the static block; renewStatus also starts at 0, the status that onCreate and
     * onResume handle with RenewUiUpdater mode 2.
     */
    public static final int STATE_IDLE;
    public boolean adFree;
    public ConstraintLayout rootLayout;
    public TextView titleView;
    public TextView messageView;
    public TextView serverView;
    public ProgressBar progressBar;
    public TextView freeRenewLimitView;
    public ConstraintLayout contentLayout;
    public ImageView iconView;
    public TextView iconLabel;
    public ImageView proButton;
    public View removeAdsDot;
    /**
     * Position of serverHost in the array from ServerLists.load; onCreate and onNewIntent finish
     * the dialog unless it is 1 or more.
     */
    public int serverIndex;
    /**
     * Picks the UI updater in onCreate's switch; only 0 to 3 have a case, and any other value
     * leaves the UI as the layout set it.
     */
    public int renewStatus;
    public RenewCountDownTimer countDownTimer;
    public LinearProgressIndicator loadIndicator;
    /**
     * Read only through getPreferences, so the preferences are resolved on first use and the same
     * object is reused afterwards.
     */
    public final Lazy preferencesLazy;
    public String serverHost;
    public int renewCid;
    /**
     * Countdown length in milliseconds; a value of 0 or less, as saved when no timer ran, makes
     * onCreate skip the countdown.
     */
    public long cdTimeLeft;
    public String lastRenewType;
    public boolean lastRenewFromNotification;
    public String timeLeftText;
    public boolean initialized;
    /**
     * A single instance per activity, so onDestroy can unregister the same object that onCreate
     * registered for all four actions.
     */
    public final AppBroadcastReceiver statusReceiver;

    static {
        STATE_IDLE = 0;
    }

    public Renew() {
        DispatchThunk initializer = new DispatchThunk(27, this);
        preferencesLazy = LazyKt.lazy(initializer);
        serverHost = "";
        // 100 << 10 is 102400, so a fresh dialog gets an id from 0 to 102399; onSaveInstanceState
        // keeps it, so a recreated dialog sends the same "cId".
        renewCid = Random.Default.nextInt(100 << 10);
        // 600000 ms gives a ten-minute countdown on a first launch.
        cdTimeLeft = 600000L;
        lastRenewType = "nothing";
        lastRenewFromNotification = true;
        timeLeftText = "";
        initialized = true;
        statusReceiver = new AppBroadcastReceiver(this, (byte) 6);
    }

    /**
     * Always sends one broadcast with action "addLog", limited to this app's package and flagged
     * as foreground.
     */
    public final void logMessage(String message) {
        Intent log = new Intent("addLog").setPackage(getApplicationContext().getPackageName()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        log.getClass();
        // When logs are visible, the text travels in the "lmsg" extra; otherwise it is not put on
        // the intent and goes only into the shared list below.
        if (VpnEnvironment.logsVisible) {
            log.putExtra("lmsg", message).getClass();
        } else {
            Date now = new Date();
            DateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            List<CharSequence> listeners = VpnEnvironment.logs;
            // Each stored line is prefixed with the local time, for example "[14:05:09] text".
            Spanned html = Html.fromHtml("[" + format.format(now) + "] " + message, 63);
            listeners.add(html);
            // The list is trimmed from the front, so once it reaches 1000 entries the oldest is
            // dropped and it holds 999 again.
            if (listeners.size() > 999) {
                listeners.remove(0);
            }
            // Every locally stored log line bumps retryCount while ads may not be requested.
            if (!VpnEnvironment.adsAllowed) {
                VpnEnvironment.retryCount++;
            }
        }
        sendBroadcast(log);
    }

    @Override
    public final void finish() {
        // API 34 and later use overrideActivityTransition; older versions use
        // overridePendingTransition with the same two animations that onCreate uses.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(1, R.anim.APKTOOL_DUPLICATE_anim_0x7f010032,
                    R.anim.APKTOOL_DUPLICATE_anim_0x7f010033);
        } else {
            overridePendingTransition(R.anim.APKTOOL_DUPLICATE_anim_0x7f010032,
                    R.anim.APKTOOL_DUPLICATE_anim_0x7f010033);
        }
        boolean connected = VpnEnvironment.logsVisible;
        // While ads may not be requested, finishing also removes the task from recents.
        if (!VpnEnvironment.adsAllowed) {
            finishAndRemoveTask();
            return;
        }
        super.finish();
    }

    /**
     * Every preference read in this class goes through this getter.
     */
    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }

    /**
     * Posts RenewUiUpdater mode 4 to the UI thread before the service is started. The type and
     * notification flag are kept so onSaveInstanceState can persist them.
     */
    public final void requestConsult(String type, boolean fromNotification, boolean notifyCountdown) {
        type.getClass();
        SocketOps.INSTANCE.reset();
        runOnUiThread(new RenewUiUpdater(this, 4));
        lastRenewType = type;
        lastRenewFromNotification = fromNotification;
        // An explicit intent to ServerAction carrying the host, the dialog's cId, both flags and
        // the type; "cTp" is always 2 here.
        Intent intent = new Intent("CONSULTSTATUS", null, getApplicationContext(), ServerAction.class);
        intent.putExtra("srv", serverHost);
        intent.putExtra("cId", renewCid);
        intent.putExtra("frn", fromNotification);
        intent.putExtra("rtype", type);
        intent.putExtra("cTp", 2);
        intent.putExtra("nCmTd", notifyCountdown);
        // Any exception from startService is dropped, so the UI change posted above remains even
        // when no request is sent.
        try {
            startService(intent);
        } catch (Exception ignored) {
        }
    }

    public final void updateFreeRenewLimit() {
        int adRenews = getPreferences().getInt("drVw5ad", 0);
        // "drVw5ad" counts renews used and 24 minus "adXs5SFd" is the remaining allowance. With 3
        // used and 20 stored, the allowance is 4, which is not above 8 - 3 = 5, so the text reads
        // "3/7". With 0 stored, 24 > 5, so it reads "3/8".
        int metaLeft = 24 - getPreferences().getInt("adXs5SFd", 0);
        // Shows renews used against a cap of 8.
        String limitText = adRenews + "/" + (metaLeft > 8 - adRenews ? 8 : metaLeft + adRenews);
        TextView freeRenewLimit = freeRenewLimitView;
        if (freeRenewLimit != null) {
            freeRenewLimit.setText(limitText);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("freeRenewLimit");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int apiVersion = Build.VERSION.SDK_INT;
        // Applies the same transition pair as finish, on opening instead of closing.
        if (apiVersion >= 34) {
            overrideActivityTransition(0, R.anim.APKTOOL_DUPLICATE_anim_0x7f010032,
                    R.anim.APKTOOL_DUPLICATE_anim_0x7f010033);
        } else {
            overridePendingTransition(R.anim.APKTOOL_DUPLICATE_anim_0x7f010032,
                    R.anim.APKTOOL_DUPLICATE_anim_0x7f010033);
        }
        // Raised for the dialog's lifetime and cleared in onDestroy.
        VpnEnvironment.proxyEnabled = true;
        setContentView(R.layout.renew);
        // Touches outside the dialog do not close it, so it ends only through finish.
        setFinishOnTouchOutside(false);

        View view = findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f090395);
        view.getClass();
        rootLayout = (ConstraintLayout) view;
        View view2 = findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f09039a);
        view2.getClass();
        titleView = (TextView) view2;
        View view3 = findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f090258);
        view3.getClass();
        messageView = (TextView) view3;
        View view4 = findViewById(R.id.server);
        view4.getClass();
        serverView = (TextView) view4;
        View view5 = findViewById(R.id.loadIndicator);
        view5.getClass();
        loadIndicator = (LinearProgressIndicator) view5;
        View view6 = findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f090064);
        view6.getClass();
        contentLayout = (ConstraintLayout) view6;
        View view7 = findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f090065);
        view7.getClass();
        iconView = (ImageView) view7;
        View view8 = findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f090066);
        view8.getClass();
        iconLabel = (TextView) view8;
        View view9 = findViewById(R.id.progress);
        view9.getClass();
        progressBar = (ProgressBar) view9;
        View view10 = findViewById(R.id.freeRenewLimit);
        view10.getClass();
        freeRenewLimitView = (TextView) view10;
        View view11 = findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f0902e8);
        view11.getClass();
        proButton = (ImageView) view11;
        View view12 = findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f0902e9);
        view12.getClass();
        removeAdsDot = view12;

        boolean initialized = AdState.adsReady;
        // adFree decides whether the remove-ads dot is shown and whether the limited or the
        // regular renew info text is used; onResume recomputes the flag only.
        adFree = AdState.canShowRewarded(getPreferences());

        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(R.string.renovar);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtTitulo");
            throw null;
        }

        boolean isAdFree = this.adFree;
        String infoText;
        if (isAdFree) {
            View dot = removeAdsDot;
            if (dot != null) {
                dot.setVisibility(View.VISIBLE);
                infoText = getString(R.string.renewlimitedinfo);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("removeAdsDot");
                throw null;
            }
        } else {
            View dot = removeAdsDot;
            if (dot != null) {
                dot.setVisibility(View.GONE);
                infoText = getString(R.string.renewinfo);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("removeAdsDot");
                throw null;
            }
        }
        infoText.getClass();
        Spanned html = Html.fromHtml(infoText, 63);

        TextView messageView = this.messageView;
        if (messageView != null) {
            messageView.setText(html);
            AppBroadcastReceiver receiver = statusReceiver;
            // RECEIVER_NOT_EXPORTED, from Android 13, lets only broadcasts from this app in.
            if (apiVersion < 33) {
                ContextCompat.registerReceiver(this, receiver, new IntentFilter("crdialog"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(this, receiver, new IntentFilter("SERVERRPL"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(this, receiver, new IntentFilter("SERVERLURPL"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(this, receiver, new IntentFilter("admobIniciado"), ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, new IntentFilter("crdialog"), Context.RECEIVER_NOT_EXPORTED);
                registerReceiver(receiver, new IntentFilter("SERVERRPL"), Context.RECEIVER_NOT_EXPORTED);
                registerReceiver(receiver, new IntentFilter("SERVERLURPL"), Context.RECEIVER_NOT_EXPORTED);
                registerReceiver(receiver, new IntentFilter("admobIniciado"), Context.RECEIVER_NOT_EXPORTED);
            }
            // Restoring happens after the receivers are registered and before the countdown, so a
            // restored cdTimeLeft of 0 keeps the timer from being recreated.
            if (savedInstanceState != null) {
                cdTimeLeft = savedInstanceState.getLong("cdTimeLeft");
                renewStatus = savedInstanceState.getInt("rstatus");
                renewCid = savedInstanceState.getInt("renewCID");
                serverIndex = savedInstanceState.getInt("sserver");
                String str = savedInstanceState.getString("tleft");
                // Missing strings fall back to the same defaults the constructor sets: "" for the
                // time text and host, and "nothing" for the type.
                timeLeftText = str == null ? "" : str;
                TextView msgView = this.messageView;
                if (msgView != null) {
                    msgView.setText(savedInstanceState.getString("rmsg"));
                    String serverhStr = savedInstanceState.getString("serverh");
                    serverHost = serverhStr == null ? "" : serverhStr;
                    String typeStr = savedInstanceState.getString("lrtype");
                    lastRenewType = typeStr == null ? "nothing" : typeStr;
                    lastRenewFromNotification = savedInstanceState.getBoolean("lrifdn", true);
                    String restoreLog = "Recuperando estado (savedInstanceState) [" + serverHost + "]";
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
                    throw null;
                }
            }
            long timeLeft = cdTimeLeft;
            // The indicator is reset to 0 and a new RenewCountDownTimer runs for the remaining
            // milliseconds; with the default that is 600000.
            if (timeLeft > 0L) {
                View indicator = loadIndicator;
                if (indicator != null) {
                    indicator.setVisibility(View.VISIBLE);
                    BaseProgressIndicator progressIndicator = loadIndicator;
                    if (progressIndicator != null) {
                        progressIndicator.setProgress(0);
                        countDownTimer = new RenewCountDownTimer(this, timeLeft);
                        countDownTimer.start();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadIndicator");
                    throw null;
                }
            }
            // A "serverh" extra on the intent overrides any restored host; without one, the
            // restored host is used.
            String intentServerh = getIntent().getStringExtra("serverh");
            String finalServerh = intentServerh != null ? intentServerh : serverHost;
            serverHost = finalServerh;

            // With no host there is nothing to renew, so the dialog closes before any server
            // lookup or UI setup.
            if (finalServerh.length() == 0) {
                finish();
                return;
            }

            SharedPreferences prefs = getPreferences();
            prefs.getClass();
            Resources resources = getResources();
            resources.getClass();
            String[] servers = ServerLists.load(prefs, resources, 0);
            // The host must appear in the loaded server list.
            if (!ArraysKt.contains(servers, serverHost)) {
                finish();
                return;
            }
            serverIndex = ArraysKt.indexOf(servers, serverHost);
            // Index 0 is rejected as well as an unknown host, so only entries from position 1
            // onward can be renewed.
            if (serverIndex < 1) {
                finish();
                return;
            }
            String host = serverHost;
            String renewLog = "Renovar servidor: " + host + " [" + serverIndex + "]";
            CountryRes fallbackFlag = CountryFlags.unknownFlag;
            // The flag comes from the first two characters in lowercase, and the label uses the
            // first three in uppercase. For a host starting "abc", the text is the flag emoji for
            // "ab", a space, then "ABC".
            String code = StringsKt.take(serverHost, 2);
            Locale root = Locale.ROOT;
            String lowerCode = code.toLowerCase(root);
            lowerCode.getClass();
            CountryRes countryInfo = CountryFlags.findFlag(lowerCode);
            StringBuilder sb = new StringBuilder(countryInfo.emoji).append(' ');
            String countryCode = StringsKt.take(serverHost, 3).toUpperCase(root);
            countryCode.getClass();
            String display = sb.append(countryCode).toString();
            TextView serverLabel = serverView;
            if (serverLabel != null) {
                serverLabel.setText(display);
                // When data is verified, the consult starts at once with type "video", and the
                // method returns before the status switch, the pro button listener, registration
                // as renewDialog, ad loading and the limit text.
                if (VpnEnvironment.dataVerified) {
                    requestConsult("video", false, false);
                    return;
                }
                // Restores the on-screen state for the saved status; status 2 also passes the
                // saved time-left text.
                switch (renewStatus) {
                    case 0:
                        runOnUiThread(new RenewUiUpdater(this, 2));
                        break;
                    case 1:
                        runOnUiThread(new RenewUiUpdater(this, 4));
                        break;
                    case 2:
                        String msg = timeLeftText;
                        runOnUiThread(new TaskDispatcher(18, this, msg));
                        break;
                    case 3:
                        runOnUiThread(new RenewUiUpdater(this, 5));
                        break;
                }
                ImageView proBtn = proButton;
                if (proBtn != null) {
                    proBtn.setOnClickListener(new ProClickListener(this, (byte) 3));
                    // Published in VpnEnvironment so code outside this activity can reach the open
                    // dialog; onDestroy sets it back to null.
                    VpnEnvironment.renewDialog = this;
                    AdState.checkConsentAndLoad(this);
                    // A rewarded ad load is scheduled only when ads are allowed and none is held
                    // yet, so an ad already loaded is not requested again.
                    if (VpnEnvironment.adsAllowed && AdState.rewardedAd == null) {
                        SharedPreferences prefs2 = getPreferences();
                        prefs2.getClass();
                        AdState.scheduleRewardedLoadDefault(this, 6, 0L);
                    }
                    // Runs last, so the limit text reflects the preferences after the steps above.
                    updateFreeRenewLimit();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnProVersion");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("server");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared state that onCreate set, before the receiver and timer are released.
        VpnEnvironment.proxyEnabled = false;
        VpnEnvironment.renewDialog = null;
        // unregisterReceiver throws if the receiver is not registered; that exception is dropped
        // here.
        try {
            unregisterReceiver(statusReceiver);
        } catch (Exception ignored) {
        }
        // The timer exists only when onCreate started a countdown, so it is null when cdTimeLeft
        // was 0 or less.
        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
            } catch (Exception ignored) {
            }
        }
        // Ad state is saved only on a real finish, not on a configuration change, and only while
        // ads may not be requested.
        if (!VpnEnvironment.adsAllowed && isFinishing()) {
            boolean dummy = AdState.adsReady;
            SharedPreferences prefs = getPreferences();
            prefs.getClass();
            AdState.persist(prefs);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see its extras.
        setIntent(intent);
        if (intent == null) {
            return;
        }
        String intentServerh = intent.getStringExtra("serverh");
        // An intent with no host, or with the current host, changes nothing.
        if (intentServerh == null || intentServerh.equals(serverHost)) {
            return;
        }
        serverHost = intentServerh;
        // serverHost is assigned before these checks, so each rejection below finishes the dialog
        // with the new value still stored.
        if (intentServerh.length() == 0) {
            finish();
            return;
        }
        SharedPreferences prefs = getPreferences();
        prefs.getClass();
        Resources resources = getResources();
        resources.getClass();
        String[] servers = ServerLists.load(prefs, resources, 0);
        if (!ArraysKt.contains(servers, serverHost)) {
            finish();
            return;
        }
        // Uses the same list, the same index rule and the same label format as onCreate.
        serverIndex = ArraysKt.indexOf(servers, serverHost);
        if (serverIndex < 1) {
            finish();
            return;
        }
        String host = serverHost;
        String updateLog = "onNewIntent: Atualizando para o servidor conectado: " + host + " [" + serverIndex + "]";
        CountryRes fallbackFlag = CountryFlags.unknownFlag;
        String code = StringsKt.take(serverHost, 2);
        Locale root = Locale.ROOT;
        String lowerCode = code.toLowerCase(root);
        lowerCode.getClass();
        CountryRes countryInfo = CountryFlags.findFlag(lowerCode);
        StringBuilder sb = new StringBuilder(countryInfo.emoji).append(' ');
        String countryCode = StringsKt.take(serverHost, 3).toUpperCase(root);
        countryCode.getClass();
        String display = sb.append(countryCode).toString();
        // Only the server label changes here; status, countdown and cId stay as they were.
        TextView serverLabel = serverView;
        if (serverLabel != null) {
            serverLabel.setText(display);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("server");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        boolean connected = VpnEnvironment.logsVisible;
        // While in status 2 the dialog closes as soon as it leaves the foreground, unless ads may
        // be requested.
        if (renewStatus == 2 && !VpnEnvironment.adsAllowed) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean connected = VpnEnvironment.logsVisible;
        boolean dummy = AdState.adsReady;
        SharedPreferences prefs = getPreferences();
        prefs.getClass();
        adFree = AdState.canShowRewarded(prefs);
        // Reapplies the status 0 view each time the dialog comes back to the foreground.
        if (renewStatus == 0) {
            runOnUiThread(new RenewUiUpdater(this, 2));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        String saveLog = "onSaveInstanceState isFinishing = " + isFinishing();
        // While finishing, the method returns without calling super, so the Bundle gets nothing
        // and the dialog is not restored.
        if (isFinishing()) {
            return;
        }
        // These keys must match those read in onCreate: "renewCID", "rstatus", "sserver",
        // "serverh", "rmsg", "tleft", "lrtype", "lrifdn" and "cdTimeLeft".
        outState.putInt("renewCID", renewCid);
        outState.putInt("rstatus", renewStatus);
        outState.putInt("sserver", serverIndex);
        outState.putString("serverh", serverHost);
        TextView msgView = messageView;
        if (msgView != null) {
            String msg = msgView.getText().toString();
            outState.putString("rmsg", msg);
            outState.putString("tleft", timeLeftText);
            outState.putString("lrtype", lastRenewType);
            outState.putBoolean("lrifdn", lastRenewFromNotification);
            long timeLeft = 0;
            // Saves the remaining time only while a timer exists and time is left; otherwise it
            // saves 0, so the recreated dialog starts no countdown.
            if (countDownTimer != null && this.cdTimeLeft > 0) {
                timeLeft = this.cdTimeLeft;
            }
            outState.putLong("cdTimeLeft", timeLeft);
            super.onSaveInstanceState(outState);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtMensagem");
            throw null;
        }
    }
}
