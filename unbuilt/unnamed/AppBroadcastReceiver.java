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
            case 0:
                ResetHandler resetHandler = (ResetHandler) target;
                resetHandler.handleBroadcast();
                break;
            case 1:
                PowerStateListener listener = (PowerStateListener) target;
                switch (listener.type) {
                    case 0:
                        String action = intent.getAction();
                        if (action != null) {
                            Logger.f().b(PowerTags.TAG, "Received ".concat(action));
                            switch (action) {
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    listener.setState((Boolean) false);
                                    break;
                                case "android.os.action.DISCHARGING":
                                    listener.setState((Boolean) false);
                                    break;
                                case "android.os.action.CHARGING":
                                    listener.setState((Boolean) true);
                                    break;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    listener.setState((Boolean) true);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 1:
                        if (intent.getAction() != null) {
                            Logger.f().b(BatteryTags.TAG, "Received " + intent.getAction());
                            String action3 = intent.getAction();
                            if (action3 != null) {
                                switch (action3.hashCode()) {
                                    case -1980154005:
                                        if (action3.equals("android.intent.action.BATTERY_OKAY")) {
                                            listener.setState((Boolean) true);
                                        }
                                        break;
                                    case 490310653:
                                        if (action3.equals("android.intent.action.BATTERY_LOW")) {
                                            listener.setState((Boolean) false);
                                        }
                                        break;
                                }
                            }
                        }
                        break;
                    default:
                        if (intent.getAction() != null) {
                            Logger.f().b(StorageTags.TAG, "Received " + intent.getAction());
                            String action4 = intent.getAction();
                            if (action4 != null) {
                                switch (action4.hashCode()) {
                                    case -1181163412:
                                        if (action4.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                            listener.setState((Boolean) false);
                                        }
                                        break;
                                    case -730838620:
                                        if (action4.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                            listener.setState((Boolean) true);
                                        }
                                        break;
                                }
                            }
                        }
                        break;
                }
                break;
            case 2:
                if (intent != null) {
                    String action5 = intent.getAction();
                    if (action5 != null) {
                        switch (action5.hashCode()) {
                            case -20183115:
                                if (action5.equals("restoremtdcfg")) {
                                    ((ProxySettingsDialog) target).loadSettings();
                                }
                                break;
                        }
                    }
                }
                break;
            case 3:
                Home home = (Home) target;
                if (home.isAdded() && home.getView() != null && context != null && intent != null) {
                    String action6 = intent.getAction();
                    if (action6 != null) {
                        switch (action6.hashCode()) {
                            case -2023154625:
                                if (action6.equals("admobIniciado")) {
                                    home.updateBanners();
                                }
                                break;
                            case -1006092008:
                                if (action6.equals("") && home.getView() != null && home.isAdded()) {
                                    View view = home.getView();
                                    view.getClass();
                                    home.showProBanner(view);
                                    home.updateButtons();
                                    AdBanner banner = AdState.banner;
                                    if (banner != null) {
                                        AdState.banner = null;
                                        banner.setVisibility(8);
                                        try {
                                            AdHolder holder = banner.loadedAd;
                                            banner.loadedAd = null;
                                            banner.removeAllViews();
                                            banner.releaseAd();
                                            banner.resetState();
                                            if (holder != null) {
                                                ads_mobile_sdk.dq2 session = ((ads_mobile_sdk.ru2) holder).e;
                                                CoroutineScope coroutineScope = session.b;
                                                ads_mobile_sdk.lp2 launcher = new ads_mobile_sdk.lp2(session, null, (byte) 0);
                                                MainDispatcher dispatcher = MainDispatcher.INSTANCE;
                                                coroutineScope.getClass();
                                                vp0.F(coroutineScope, dispatcher, null, new AdCoroutine(launcher, null), 2);
                                            }
                                        } catch (Exception e) {
                                        }
                                        ViewGroup group = home.bannerContainerBCFG;
                                        if (group == null) {
                                            vp0.N("bannerContainerBCFG");
                                            throw null;
                                        }
                                        group.removeAllViews();
                                        ViewGroup group1 = home.bannerContainerDft;
                                        if (group1 == null) {
                                            vp0.N("bannerContainerDft");
                                            throw null;
                                        }
                                        group1.removeAllViews();
                                    }
                                }
                                break;
                            case -809936933:
                                if (action6.equals("") && home.getView() != null && home.isAdded()) {
                                    home.refreshUi();
                                    home.cancelCountdown();
                                }
                                break;
                            case 95591432:
                                if (action6.equals("dipro") && home.getView() != null && home.isAdded()) {
                                    View v2 = home.getView();
                                    v2.getClass();
                                    ((ImageView) v2.findViewById(R.id.ib_flag)).setImageResource(R.drawable.proversion);
                                    View v3 = home.getView();
                                    v3.getClass();
                                    ((TextView) v3.findViewById(R.id.SnackBarPlusItemID)).setText(R.string.app_name);
                                    if (home.getPrefs().getBoolean("", false)) {
                                        SharedPreferences prefs = home.getPrefs();
                                        prefs.getClass();
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putBoolean("", false);
                                        editor.putInt("server", 0);
                                        editor.apply();
                                    }
                                    View view2 = home.bannerContainerDft;
                                    if (view2 == null) {
                                        vp0.N("bannerContainerDft");
                                        throw null;
                                    }
                                    view2.setVisibility(0);
                                    View view3 = home.bannerContainerBCFG;
                                    if (view3 == null) {
                                        vp0.N("bannerContainerBCFG");
                                        throw null;
                                    }
                                    view3.setVisibility(0);
                                    home.refreshUi();
                                    home.updateButtons();
                                }
                                break;
                            case 112420339:
                                if (action6.equals("") && home.getView() != null && home.isAdded()) {
                                    home.refreshUi();
                                    View v4 = home.btnStartStop;
                                    if (v4 == null) {
                                        vp0.N("btnStartStop");
                                        throw null;
                                    }
                                    v4.setEnabled(true);
                                    View v5 = home.btnReconnect;
                                    if (v5 == null) {
                                        vp0.N("btnReconnect");
                                        throw null;
                                    }
                                    v5.setEnabled(true);
                                }
                                break;
                            case 329598093:
                                if (action6.equals("restoreHome")) {
                                    home.refreshUi();
                                    home.updateBanners();
                                }
                                break;
                            case 988242095:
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
            case 4:
                Logs logs = (Logs) target;
                if (intent != null) {
                    String action7 = intent.getAction();
                    if (action7 != null) {
                        switch (action7.hashCode()) {
                            case -1422531869:
                                if (action7.equals("addLog")) {
                                    String stringExtra = intent.getStringExtra("");
                                    if (stringExtra != null) {
                                        logs.appendLog(stringExtra);
                                    }
                                }
                                break;
                            case 790279607:
                                if (action7.equals("clearLog")) {
                                    logs.resetLog();
                                }
                                break;
                        }
                    }
                }
                break;
            case 6:
                Renew renew = (Renew) target;
                if (intent != null) {
                    String action9 = intent.getAction();
                    if (action9 != null) {
                        switch (action9.hashCode()) {
                            case -2023154625:
                                if (action9.equals("admobIniciado")) {
                                    Context applicationContext8 = renew.getApplicationContext();
                                    applicationContext8.getClass();
                                    AdState.loadNativeAds(applicationContext8, 6, 0L);
                                }
                                break;
                            case -1705791573:
                                if (action9.equals("SERVERRPL") && intent.getIntExtra("", 0) == renew.requestId) {
                                    String stringExtra9 = intent.getStringExtra("");
                                    stringExtra9.getClass();
                                    List parts = StringUtils.split(
                                            stringExtra9,
                                            new char[]{}
                                    );
                                    String s1 = (String) parts.get(0);
                                    String s2 = (String) parts.get(1);
                                    int leng = s1.length() + s2.length();
                                    String m = StringUtils.drop(stringExtra9, leng + 2).toString();
                                    if (StringReplacer.startsWith(m, "STATUS:", false)) {
                                        List statusParts = StringUtils.splitLimited(m, new String[]{(":")}, 6);
                                        int timeLeftStatus = Integer.parseInt((String) statusParts.get(1));
                                        int minutos = timeLeftStatus % 60;
                                        String timeLeft = "";
                                        if (1 <= minutos && minutos < 10 && (timeLeftStatus / 60) > 0) {
                                            timeLeft = "0";
                                        }
                                        timeLeft = (new StringBuilder()).append(timeLeft).append(minutos).append('m').toString();
                                        int horas = timeLeftStatus / 60;
                                        if (horas > 0) {
                                            timeLeft = horas + "" + timeLeft;
                                        }
                                        renew.timeLeftText = timeLeft;
                                        renew.runOnUiThread(new ValueRunnable(renew, timeLeft, (byte) 20));
                                    } else {
                                        renew.runOnUiThread(new ActionRunnable(renew, (byte) 5));
                                    }
                                }
                                break;
                            case 1406421570:
                                if (action9.equals("SERVERLURPL") && !intent.getBooleanExtra("", false)) {
                                    SharedPreferences prefs = renew.getPreferences();
                                    prefs.getClass();
                                    Resources resources = renew.getResources();
                                    resources.getClass();
                                    if (!AddressHelper.matches(SettingsReader.selectedServer(prefs, resources, 0), renew.serverName)) {
                                        renew.finish();
                                    }
                                }
                                break;
                            case 1798617719:
                                if (action9.equals("crdialog")) {
                                    renew.finish();
                                }
                                break;
                        }
                    }
                }
                break;
            default:
                ServicoVpn vpnService = (ServicoVpn) target;
                if (intent != null) {
                    String vpnAction = intent.getAction();
                    if (vpnAction != null) {
                        switch (vpnAction.hashCode()) {
                            case -2077607820: {
                                if (!vpnAction.equals("timeLeft")) {
                                    break;
                                }
                                String serverHost = intent.getStringExtra("serverhost");
                                serverHost.getClass();
                                int mLeft = intent.getIntExtra("mLeft", 0);
                                long leftMillis = 60000L * mLeft;
                                long maxMillis = VpnEnvironment.maxTimeMillis;
                                long millis = 60000L;
                                if (leftMillis > maxMillis) {
                                    millis = leftMillis - maxMillis + 600000L;
                                } else if (!vpnService.lowTimeLeft && mLeft >= 15) {
                                    millis = 600000L;
                                }
                                long dLong = millis / 1000L;
                                long minutes = dLong / 60L;
                                String s = ("[TIMELEFT] Exibir notificação em (" + minutes) + "" + dLong + "s) [left:" + mLeft + "m | max:" + maxMillis / 1000L / 60L + "" + serverHost + "]";
                                if (!vpnService.getPrefs().getBoolean("renewnotf", true) && !VpnEnvironment.proEnabled) {
                                    break;
                                }
                                vpnService.getNotificationManager().cancel(2);
                                Timer timer0 = vpnService.renewTimer;
                                if (timer0 != null) {
                                    try {
                                        timer0.cancel();
                                        Timer timer = vpnService.renewTimer;
                                        if (timer == null) {
                                            vp0.N("renewTimer");
                                            throw null;
                                        }
                                        timer.purge();
                                    } catch (Exception ignored) {
                                    }
                                }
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
                                if (vpnAction.equals("SERVERRPL") && vpnService.vpnInterface != null && VpnEnvironment.vpnState == 3) {
                                    String statusLine = intent.getStringExtra("");
                                    if (statusLine == null || StringUtils.isBlank(statusLine)) {
                                        break;
                                    }
                                    List parts = StringUtils.split(statusLine, new char[]{});
                                    String server_id = (String) parts.get(0);
                                    int source = intent.getIntExtra("", 0);
                                    if (!vp0.e(server_id, VpnEnvironment.currentServer) || source != 2) {
                                        break;
                                    }
                                    String statusArray = "";
                                    try {
                                        List list1 = StringUtils.split(statusLine, new char[]{});
                                        int var4 = ((String) list1.get(0)).length();
                                        List list2 = StringUtils.split(statusLine, new char[]{});
                                        statusArray = StringUtils.drop(statusLine, var4 + ((String) list2.get(1)).length() + 2).toString();
                                    } catch (Exception exception) {
                                    }
                                    boolean same = StringReplacer.startsWith(statusArray, "STATUS:", false);
                                    if (!same) {
                                        break;
                                    }
                                    long timeInMinutos00 = 0;
                                    try {
                                        List list1 = StringUtils.split(statusArray, new char[]{});
                                        timeInMinutos00 = Long.parseLong((String) list1.get(1));
                                    } catch (Exception ex) {
                                    }
                                    long tr0 = timeInMinutos00 * 60000L;
                                    long maxMillis = VpnEnvironment.maxTimeMillis;
                                    boolean resultado0 = timeInMinutos00 < 15L;
                                    vpnService.lowTimeLeft = resultado0;
                                    VpnEnvironment.expireAt = System.currentTimeMillis() + tr0;
                                    long time = 60000L;
                                    if (tr0 > maxMillis) {
                                        time = tr0 - maxMillis + 600000L;
                                    } else if (!vpnService.lowTimeLeft && timeInMinutos00 >= 15L) {
                                        time = 600000L;
                                    }
                                    long segundos = time / 1000L;
                                    long minutes = segundos / 60L;
                                    String s = "[REPLY] Exibir notificação em (" + minutes + "" + segundos + "s) [left:" + timeInMinutos00 + "m | max:" + maxMillis / 1000L / 60L + "" + server_id + "]";
                                    if (!VpnEnvironment.proEnabled) {
                                        NotificationBuilder builder99 = vpnService.notificacaoVpnService;
                                        if (builder99 == null) {
                                            vp0.N("notificacaoVpnService");
                                            throw null;
                                        }
                                        long millis99 = System.currentTimeMillis() + tr0;
                                        builder99.notification.when = millis99;
                                        NotificationBuilder builder999 = vpnService.notificacaoVpnService;
                                        if (builder999 == null) {
                                            vp0.N("notificacaoVpnService");
                                            throw null;
                                        }
                                        builder999.setUsesChronometer(true);
                                        try {
                                            NotificationManager manager9999 = vpnService.getNotificationManager();
                                            NotificationBuilder builder9999 = vpnService.notificacaoVpnService;
                                            if (builder9999 == null) {
                                                vp0.N("notificacaoVpnService");
                                                throw null;
                                            }
                                            manager9999.notify(1, builder9999.build());
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    if (!vpnService.getPrefs().getBoolean("renewnotf", true) && !VpnEnvironment.proEnabled) {
                                        break;
                                    }
                                    vpnService.getNotificationManager().cancel(2);
                                    Timer timer0 = vpnService.renewTimer;
                                    if (timer0 != null) {
                                        try {
                                            timer0.cancel();
                                            Timer timer = vpnService.renewTimer;
                                            if (timer == null) {
                                                vp0.N("renewTimer");
                                                throw null;
                                            }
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
                        }
                    }
                }
                break;
        }
    }

}
