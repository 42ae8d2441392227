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
        }
    }

}
