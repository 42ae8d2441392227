package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final byte kind;
    public final Object target;

    public AppBroadcastReceiver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                MainActivity mainActivity = (MainActivity) target;
                if (!mainActivity.isDestroyed() && intent != null) {
                    try {
                        String action8 = intent.getAction();
                        if (action8 != null) {
                            switch (action8.hashCode()) {
                                case -2023154625:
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
                                    if (action8.equals("addLog") && !VpnEnvironment.logsVisible) {
                                        BadgeDrawable badge = mainActivity.getBottomNavigationView().getOrCreateBadge(R.id.logs);
                                        badge.setVisible(true);
                                        int count = VpnEnvironment.logBadgeCount;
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
                                    if (action8.equals("pVacTd") && VpnEnvironment.proEnabled) {
                                        View v6 = mainActivity.findViewById(R.id.rootlayout);
                                        v6.getClass();
                                        String string = mainActivity.getString(R.string.proversionenabled);
                                        string.getClass();
                                        mainActivity.showSnackbar(string, "", v6, 0);
                                        mainActivity.updateBadge();
                                    }
                                    break;
                                case -809936933:
                                    if (action8.equals("vpnOff")) {
                                        mainActivity.updateBadge();
                                        mainActivity.startBackgroundWork();
                                    }
                                    break;
                                case 114178:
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
                                    if (action8.equals("vpnOn")) {
                                        if (intent.getBooleanExtra("csuscgaE", false)) {
                                            AdState.checkConsentAndLoad(mainActivity);
                                            Context applicationContext = mainActivity.getApplicationContext();
                                            applicationContext.getClass();
                                            AdState.scheduleInterstitialLoad(0L, applicationContext);
                                            Context applicationContext2 = mainActivity.getApplicationContext();
                                            applicationContext2.getClass();
                                            AdState.scheduleAppOpenLoad(0L, applicationContext2);
                                            SharedPreferences appPreferences = mainActivity.getAppPreferences();
                                            appPreferences.getClass();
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
                                    if (action8.equals("evaluate") && !VpnEnvironment.reviewRequested) {
                                        Context applicationContext4 = mainActivity.getApplicationContext();
                                        Context appContext = applicationContext4.getApplicationContext();
                                        ReviewManager reviewClient = ReviewManagerFactory.create(appContext != null ? appContext : applicationContext4);
                                        Task task = reviewClient.requestReviewFlow();
                                        task.getClass();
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
                                        new TelegramDialog().show(mainActivity.getSupportFragmentManager(), mainActivity.getString(R.string.telegram));
                                    }
                                    break;
                                case 2096064328:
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
        }
    }
}
