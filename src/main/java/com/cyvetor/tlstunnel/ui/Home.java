/*
 * Drives the main screen of a VPN tunnel client: it binds the layout's views, attaches click and
 * long-click listeners, and repaints everything from the static VpnEnvironment state and the
 * SharedPreferences behind getPrefs. refreshUi rebuilds a TunnelConfig from preferences on every
 * call and fills the config and server rows. It then calls updateButtons, which recolours the
 * status icon and switches the start/stop controls by connection mode. toggleVpn either asks the
 * service to stop or checks the settings, obtains VPN permission and starts ServicoVpn. One
 * receiver and at most one countdown timer are owned here; both are set up during view creation
 * and torn down in onDestroyView.
 */
package com.cyvetor.tlstunnel.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.content.ContextCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;

import java.util.Locale;
import java.util.Objects;

import unnamed.AdState;
import unnamed.AppBroadcastReceiver;
import unnamed.ClickListener;
import unnamed.CountryFlags;
import unnamed.CountryRes;
import unnamed.DelegatingCallback;
import unnamed.DispatchThunk;
import unnamed.HomeCountdownTimer;
import unnamed.HomeOptionLongClickListener;
import unnamed.ProxyAlertDialog;
import unnamed.ServerLists;
import unnamed.SshConfigDialog;
import unnamed.SuspendTask;
import unnamed.TunnelConfig;
import unnamed.VpnEnvironment;
import unnamed.TaskDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class Home extends Fragment {

    /**
     * Host of the selected public server, copied from the config in refreshUi; only its first
     * dot-separated label is shown as the server name.
     */
    public String serverAddress = "";
    /**
     * Server index from the config; 0 means automatic selection, which shows a globe instead of a
     * country flag.
     */
    public int serverType;

    public View serverRedDot;
    public ImageView serverFlag;              // Imagem da bandeira (ImageView)
    
    /**
     * True while the imported (sslEnabled) config is shown; the config row is disabled in that
     * state so it cannot be edited.
     */
    public boolean cfgImported;
    public View addTimeRedDot;

    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms, well within int range; in the connected state, remaining
     * time below this shows the red dot, otherwise the orange one.
     */
    public final int warningThresholdMs = 2 * 60 * 60 * 1000; // 2 horas

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created; toggleVpn launches it only when VpnService.prepare returns an intent.
     */
    public final ActivityResultLauncher<Intent> vpnPermissionLauncher;

    /**
     * Kotlin lazy builds the value on first getPrefs call and caches it, so every reader in this
     * class shares one SharedPreferences instance.
     */
    public final Lazy prefs = LazyKt.lazy(new DispatchThunk(10, this));
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }
    
    /**
     * Kept across onCreateView calls and inflated only when null; onDestroyView clears it so the
     * next view creation inflates a fresh layout.
     */
    public View rootView;

    public ConstraintLayout startStopLayout;
    public ImageView startStopIcon;
    public TextView startStopText;
    public ImageButton addTimeButton;
    public HomeCountdownTimer countdownTimer;
    /**
     * Reloaded from the "atcountdown" preference in refreshUi; when false, the connected state
     * shows a plain stop label and no timer runs.
     */
    public boolean countdownEnabled = true;

    public ImageButton reconnectButton;
    public LinearProgressIndicator connectingProgress;
    
    public ConstraintLayout configLayout;
    public TextView methodName;
    public ImageView editConfigIcon;
    public ImageView importExportIcon;

    public TextView cfgMessageText;
    public LinearLayout configMessageLayout;
    public ConstraintLayout serverLayout;
    public TextView serverName;
    public TextView serverFullName;

    public ImageView statusIcon;

    public TextView serverPort;
    public TextView portHint;

    /**
     * Mirrors config.useSshServer; updateStatusColor reads it to force the green status, so it
     * must be set before that method runs.
     */
    public boolean privateServer;

    public ImageView connectedServerFlag;

    public FrameLayout bannerCfgContainer;
    public FrameLayout bannerDefaultContainer;

    /**
     * Created in the constructor, registered for nine actions in onCreateView and unregistered in
     * onDestroyView.
     */
    public final AppBroadcastReceiver broadcastReceiver;

    public final void updateBanners() {
        // Imported, verified data hides both banner slots regardless of ad state.
        boolean usingImportedConfig = VpnEnvironment.dataVerified;

        if (usingImportedConfig) {
            bannerDefaultContainer.setVisibility(View.GONE);
            bannerCfgContainer.setVisibility(View.GONE);
            return;
        }

        // A banner is placed only when ads are allowed, banners are enabled and the fragment is
        // attached. The slot next to the config message is used when that message is showing,
        // otherwise the default slot.
        if (VpnEnvironment.adsAllowed && AdState.bannerEnabled && isAdded()) {
            boolean isConfigMessageVisible = configMessageLayout.getVisibility() == View.VISIBLE;
            FrameLayout activeContainer = isConfigMessageVisible ? bannerCfgContainer : bannerDefaultContainer;

            ((View) activeContainer.getParent()).post(new TaskDispatcher(11, this, activeContainer));
        }
    }

    public final void refreshUi() {
        // A fresh config is read from preferences on each refresh; clearSettings at the end
        // releases it.
        TunnelConfig config = new TunnelConfig(getPrefs(), getResources(), false, false);

        serverRedDot.setVisibility(VpnEnvironment.hasPendingNotice(getPrefs()) ? View.VISIBLE : View.GONE);

        // The alternate-port choice is kept only for verified data; otherwise both the in-memory
        // config and the stored "psrvslctd" and "server" keys are reset. Later reads, such as
        // updateStatusColor, then see the automatic server.
        if (config.useAltPort && !VpnEnvironment.dataVerified) {
            config.useAltPort = false;
            config.serverIndex = 0;
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putBoolean("psrvslctd", false);
            editor.putInt("server", 0);
            editor.apply();
        }

        privateServer = config.useSshServer;

        // Default visibility from the "cname" preference; the automatic and private branches below
        // override it to GONE.
        serverFullName.setVisibility(getPrefs().getBoolean("cname", true) ? View.VISIBLE : View.GONE);
        
        countdownEnabled = getPrefs().getBoolean("atcountdown", true);

        // privateServer was set just above, so the status colour computed inside these calls
        // already reflects the current config.
        updateButtons();
        updateStatusColor();
        
        // sslEnabled selects the imported-config display; the else branch shows the editable
        // TCP/UDP method and its port.
        if (config.sslEnabled) {
            
            if (config.verified) {
                
                Context context = requireContext();
                
                // A verified config on a rooted device shows a message-only notice and broadcasts
                // a config reset to this package. The early return then skips the remaining row
                // updates for this pass.
                if (VpnEnvironment.isRooted(context)) {
                    
                    Intent intent = new Intent(requireContext(), Aviso.class);
                    intent.putExtra("msg", getString(R.string.blockrootdevmsg));
                    intent.putExtra("atype", "atmsgonly");
                    startActivity(intent);
                    
                    requireActivity().sendBroadcast(new Intent("resetCfgFromMain").setPackage(requireContext().getApplicationContext().getPackageName()));
                    return;
                    
                }
                
            }
            
            cfgImported = true;
            configLayout.setEnabled(false);
            configLayout.setClickable(false);
            editConfigIcon.setImageResource(R.drawable.remove);
            methodName.setText(R.string.cfgimportada);
            // The message row appears only when the imported config carries a non-empty custom
            // message.
            configMessageLayout.setVisibility(config.customConfig.length() > 0 ? View.VISIBLE : View.GONE);
            // Backslashes are stripped before HTML parsing, and LinkMovementMethod makes any links
            // in the message clickable.
            cfgMessageText.setText(Html.fromHtml(config.customConfig.replace("\\", ""), Html.FROM_HTML_MODE_COMPACT));
            cfgMessageText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            cfgImported = false;
            configLayout.setEnabled(true);
            configLayout.setClickable(true);
            editConfigIcon.setImageResource(R.drawable.add);
            methodName.setText(getString(config.tcpProto ? R.string.tcpmtd : R.string.udpmtd));
            serverPort.setText(config.remotePort);
            configMessageLayout.setVisibility(View.GONE);
        }
        
        // Both port views are forced visible on every refresh, whichever branch ran above.
        portHint.setVisibility(View.VISIBLE);
        serverPort.setVisibility(View.VISIBLE);
        
        if (!config.useSshServer) {
            serverAddress = config.serverHost;
            serverType = config.serverIndex;
            // Automatic selection uses the globe icon, or its alternate variant when "psrvslctd"
            // is set.
            if (serverType == 0) {
                serverName.setText(getString(R.string.automatico));
                serverFullName.setVisibility(View.GONE);

                boolean useSecondary = getPrefs().getBoolean("psrvslctd", false);
                serverFlag.setImageResource(useSecondary ? R.drawable.globehd : R.drawable.globe);

            } else {
                // The label is the host's first dot-separated part upper-cased, so "de2.node"
                // shows as "DE2".
                serverName.setText(((String) StringsKt.split(serverAddress, new char[]{'.'}, false, 0).get(0)).toUpperCase(Locale.ROOT));

                CountryRes info = CountryFlags.unknownFlag;
                // The first two characters, lower-cased, pick the flag: "DE2.node" gives "de".
                // take returns the whole string if it is shorter, and findFlag's result replaces
                // the unknownFlag default.
                String code = StringsKt.take(config.serverHost, 2).toLowerCase(Locale.ROOT);
                info = CountryFlags.findFlag(code);

                serverFlag.setImageResource(info.flagId);
                
                serverFullName.setText(info.fullname);
                
            }
            
            serverPort.setText(config.remotePort);
            
        } else {
            
            serverName.setText(R.string.privado);
            serverFullName.setText(R.string.mundial);
            serverFullName.setVisibility(View.GONE);
            
            serverFlag.setImageResource(R.drawable.globepvt);

            // For a private server with an imported config, the port is masked instead of shown.
            if (config.sslEnabled)
                serverPort.setText("*******");
            
        }
        
        // A second flag appears only while connected (mode 3) and the connected host differs from
        // the configured one, such as after picking another server mid-session. Objects.equals
        // tolerates a null connectedHost.
        boolean showConnectedServer = VpnEnvironment.mode == 3 &&
                                      !Objects.equals(VpnEnvironment.connectedHost, config.serverHost);

        if (showConnectedServer) {
            CountryRes info = CountryFlags.unknownFlag;
            String code = StringsKt.take(VpnEnvironment.connectedHost, 2).toLowerCase(Locale.ROOT);
            info = CountryFlags.findFlag(code);
            
            // When VpnEnvironment.enabled is false, the private globe is shown instead of the
            // connected host's country flag.
            if (VpnEnvironment.enabled) {
                connectedServerFlag.setImageResource(info.flagId);
            } else {
                connectedServerFlag.setImageResource(R.drawable.globepvt);
            }
            
            connectedServerFlag.setVisibility(View.VISIBLE);
        } else
            connectedServerFlag.setVisibility(View.GONE);
        
        config.clearSettings();
        
    }
    
    /**
     * Resolves a theme colour attribute and tints the status icon with it; called from refreshUi
     * and from updateButtons.
     */
    public final void updateStatusColor() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = requireContext().getTheme();

        int color;
        if (privateServer) {
            // A private server is always shown green, without looking up any stored status.
            color = R.attr.status_green;
        } else {
            boolean useSecondary = getPrefs().getBoolean("psrvslctd", false);
            int serverIndex = getPrefs().getInt("server", 0);
            SharedPreferences prefs = getPrefs();
            // List set 3 is loaded when the alternate selection is on, list set 0 otherwise. An
            // index past the end falls back to 0, which is the automatic entry.
            String[] servers = ServerLists.load(prefs, getResources(), useSecondary ? 3 : 0);
            if (serverIndex >= servers.length) {
                serverIndex = 0;
            }

            // getOrNull returns null for an empty list, leaving status at 0.
            String selectedServer = ArraysKt.getOrNull(servers, serverIndex);
            int status = 0;
            if (selectedServer != null) {
               // The per-server status is stored under "<lower-cased server>-status", for example
               // "de2-status".
               status = getPrefs().getInt(selectedServer.toLowerCase(Locale.ROOT) + "-status", 0);
            }
            
            // Index 0 (automatic) is always green; otherwise 1 is orange, 2 blue, 3 gold, and 0 or
            // any other value red.
            color = serverIndex == 0 ? R.attr.status_green
                    : status == 1 ? R.attr.status_orange
                    : status == 2 ? R.attr.status_blue
                    : status == 3 ? R.attr.status_gold
                    : R.attr.status_red;
        }

        // With resolveRefs true, typedValue.data holds the final colour integer used for the tint.
        theme.resolveAttribute(color, typedValue, true);
        statusIcon.setImageTintList(ColorStateList.valueOf(typedValue.data));

    }

    /**
     * Applies only to verified data: swaps in the premium icon, adds a coloured "PRO" suffix to
     * the app name and hides both banner slots.
     */
    public final void showProBanner(View view) {
        
        if (VpnEnvironment.dataVerified) {
            
            ImageView icon = view.findViewById(R.id.proIcon);
            icon.setImageResource(R.drawable.premium);
            TextView proText = view.findViewById(R.id.proText);

            TypedValue tv = new TypedValue();
            if (VpnEnvironment.nfslAvailable) {
                requireContext().getTheme().resolveAttribute(R.attr.pro_accent, tv, true);
            } else
                requireContext().getTheme().resolveAttribute(R.attr.pro_accent, tv, true);
            // Masking with 0xFFFFFF drops the alpha byte before formatting as six hex digits, so
            // 0xFF3366CC becomes "#3366CC" for the HTML font tag.
            String hex = String.format("#%06X", (0xFFFFFF & tv.data));
            
            proText.setText(Html.fromHtml(getString(R.string.app_name) + " <font color=\"" + hex + "\"><b>PRO</b>", Html.FROM_HTML_MODE_COMPACT));
            bannerDefaultContainer.setVisibility(View.GONE);
            bannerCfgContainer.setVisibility(View.GONE);
            
        }
        
    }

    /**
     * Sets the start/stop controls for VpnEnvironment.mode: 0 stopped, 1 connecting, 2
     * reconnecting, 3 connected, 4 stopping. Modes 1, 2 and 4 share an indeterminate progress bar,
     * a visible reconnect button and a cancelled countdown. A mode outside 0 to 4 matches no case
     * and changes only the status colour.
     */
    public final void updateButtons() {
        updateStatusColor();
        
        switch(VpnEnvironment.mode) {
            
            case 2: // reconnecting
                
                addTimeButton.setVisibility(View.GONE);
                reconnectButton.setVisibility(View.VISIBLE);
                addTimeRedDot.setVisibility(View.GONE);
                connectingProgress.setIndeterminate(true);
                connectingProgress.setProgress(0);
                
                cancelCountdown();
                
                startStopText.setText(R.string.reconectando);
                startStopIcon.setImageResource(R.drawable.stop);
                
                break;
                
            case 1: // connecting
                addTimeButton.setVisibility(View.GONE);
                reconnectButton.setVisibility(View.VISIBLE);
                addTimeRedDot.setVisibility(View.GONE);
                connectingProgress.setIndeterminate(true);
                connectingProgress.setProgress(0);
                
                cancelCountdown();
                
                startStopText.setText(R.string.connecting);
                startStopIcon.setImageResource(R.drawable.stop);
                
                break;
                
            case 3: // connected
                // The add-time button is offered only on an enabled, unverified connection.
                addTimeButton.setVisibility(VpnEnvironment.enabled && !VpnEnvironment.dataVerified ? View.VISIBLE : View.GONE);
                // The dot additionally needs a loaded rewarded ad and less than dayMillis of
                // remaining time (lastCheckTime minus now).
                addTimeRedDot.setVisibility(VpnEnvironment.enabled && !VpnEnvironment.dataVerified && AdState.rewardedAd != null && (VpnEnvironment.lastCheckTime - System.currentTimeMillis() < VpnEnvironment.dayMillis) && addTimeButton.getVisibility() == View.VISIBLE  ? View.VISIBLE :  View.GONE);
                reconnectButton.setVisibility(View.VISIBLE);
                
                // With 90 minutes left, 5,400,000 < 7,200,000 gives the red dot; with 3 hours left
                // it is orange.
                boolean timeAvailable = (VpnEnvironment.lastCheckTime - System.currentTimeMillis()) < warningThresholdMs;
                addTimeRedDot.setBackgroundResource(timeAvailable ? R.drawable.red_dot : R.drawable.orange_dot);                  
                
                // Adding time is allowed only while less than a day remains; updateCountdownText
                // re-checks this on each tick.
                addTimeButton.setEnabled(VpnEnvironment.lastCheckTime - System.currentTimeMillis() < VpnEnvironment.dayMillis);
                
                connectingProgress.setIndeterminate(false);
                connectingProgress.setProgress(100);
                
                if (countdownEnabled) {
                    
                    // Remaining time is lastCheckTime minus now and can be negative once that
                    // moment has passed.
                    long remainingTime = VpnEnvironment.lastCheckTime - System.currentTimeMillis();
                    // The previous timer is cancelled before a new one is created, so at most one
                    // countdown runs at a time.
                    cancelCountdown();

                    countdownTimer = new HomeCountdownTimer(this, remainingTime);
                    countdownTimer.start();
                    
                } else {
                    cancelCountdown();
                    startStopText.setText(R.string.stop);
                }
                
                startStopIcon.setImageResource(R.drawable.stop);
                
                break;
                
            case 4: // stopping
                
                addTimeButton.setVisibility(View.GONE);
                reconnectButton.setVisibility(View.VISIBLE);
                addTimeRedDot.setVisibility(View.GONE);
                connectingProgress.setIndeterminate(true);
                connectingProgress.setProgress(0);
                
                cancelCountdown();
                
                startStopText.setText(R.string.stopping);
                startStopIcon.setImageResource(R.drawable.stop);
                
                break;
                
            case 0: // stopped
                
                addTimeButton.setVisibility(View.GONE);
                // INVISIBLE, unlike the GONE used for the other controls, keeps the reconnect
                // button's layout space while stopped.
                reconnectButton.setVisibility(View.INVISIBLE);
                addTimeRedDot.setVisibility(View.GONE);
                connectingProgress.setIndeterminate(false);
                connectingProgress.setProgress(0);
                
                cancelCountdown();
                
                startStopText.setText(R.string.start);
                startStopIcon.setImageResource(R.drawable.play);
                
                break;
                
        }
        
    }

    public final void updateCountdownText(long millisUntilFinished) {
        // Ticks can arrive after the view is gone, so nothing is written unless the fragment is
        // attached and has a view.
        if (!isAdded() || getView() == null) return; 

        int seconds;
        int minutes;
        int hours;
        String secondsStr = "";
        String minutesStr = "";
        String hoursStr = "";
        String finalText = "";

        // Hours appear only when at least one, minutes when non-zero or hours are shown, seconds
        // when non-zero or a larger unit is shown. 3,725,000 ms is 3725 s, which gives "01:02:05";
        // 65,000 gives "01:05"; 36,000,000 gives "10:00:00".
        if (millisUntilFinished > 0 && !VpnEnvironment.dataVerified) {
            seconds = (int) ((millisUntilFinished / 1000) % 60);
            minutes = (int) (((millisUntilFinished / 1000) / 60) % 60);
            hours = (int) ((millisUntilFinished / 1000) / 3600);

            if (hours > 9) {
                hoursStr = String.valueOf(hours);
            } else if (hours >= 1 && hours < 10) {
                hoursStr = "0" + hours;
            }

            if (minutes > 9) {
                minutesStr = String.valueOf(minutes);
            } else if (minutes >= 1 && minutes < 10) {
                minutesStr = "0" + minutes;
            } else if (minutes == 0 && hours > 0) {
                minutesStr = "00";
            }

            if (seconds > 9) {
                secondsStr = String.valueOf(seconds);
            } else if (seconds >= 1 && seconds < 10) {
                secondsStr =  "0" + seconds;
            } else if (seconds == 0 && (minutes > 0 || hours > 0)) {
                secondsStr = "00";
            }

            finalText = secondsStr;
            if (hoursStr.length() > 0) {
                finalText = hoursStr + ':' + minutesStr + ':' + finalText;
            } else if (minutesStr.length() > 0) {
                finalText = minutesStr + ':' + finalText;
            }

            // Under one second, all parts are empty; for example, 500 ms leaves the plain stop
            // label.
            if (finalText.length() > 0) {
                startStopText.setText(getString(R.string.stop) + " " + finalText);
            } else {
                startStopText.setText(R.string.stop);
            }

            addTimeButton.setEnabled(millisUntilFinished < VpnEnvironment.dayMillis);

            // The red dot follows the button's current visibility and enabled state plus a loaded
            // rewarded ad, so it can appear or clear on any tick.
            if (addTimeButton.getVisibility() == View.VISIBLE && addTimeButton.isEnabled() && AdState.rewardedAd != null) {
                addTimeRedDot.setVisibility(View.VISIBLE);
            } else {
                addTimeRedDot.setVisibility(View.GONE);
            }

        } else
            startStopText.setText(R.string.stop);
        
    }

    public final void toggleVpn() {
        
        // Any mode other than stopped is treated as a stop request: the mode is set to stopping
        // first, so updateButtons shows the stopping layout. The stop broadcast is limited to this
        // app's package.
        if (VpnEnvironment.mode != 0) {
            
            VpnEnvironment.mode = 4;
            requireContext().sendBroadcast(new Intent("stopVpn").setPackage(requireContext().getApplicationContext().getPackageName()));

            cancelCountdown();

            updateButtons();
            
        } else {

            Context context = requireContext();
            // warn when the automatic date/time setting is off; a missing setting is not a reason to block
            boolean automaticTimeOff = false;
            // If the auto_time setting cannot be found, the exception leaves automaticTimeOff
            // false and the start continues.
            try {
                automaticTimeOff = Settings.Global.getInt(context.getContentResolver(), "auto_time") != 1;
            } catch (Settings.SettingNotFoundException ignored) {}

            if (automaticTimeOff) {
                Intent intent = new Intent(requireContext(), Aviso.class);
                intent.putExtra("title", getString(R.string.hdincorrect));
                intent.putExtra("msg", getString(R.string.hdincorrectex));
                intent.putExtra("atype", "atmsgonly");
                startActivity(intent);
                return;
            }

            TunnelConfig config = new TunnelConfig(getPrefs(), getResources(), false, true);

            // A proxy with an empty host or port opens the proxy dialog instead of connecting;
            // this check applies only when no imported config is active.
            if (!config.sslEnabled && config.useProxy && (config.proxyHost.isEmpty() || config.proxyPort.isEmpty())) {
                
                ProxyAlertDialog proxyAlert = new ProxyAlertDialog();
                Bundle args = new Bundle();
                args.putBoolean("eptalert", true);
                proxyAlert.setArguments(args);
                proxyAlert.show(getParentFragmentManager(), getString(R.string.prxserver));
                
                return;
                
            }

            // A private server without both a user and a password opens the server dialog instead
            // of connecting.
            if (config.useSshServer && (config.sshUser.isEmpty() || config.sshPassword.isEmpty())) {
                
                SshConfigDialog serverAlert = new SshConfigDialog();
                Bundle args = new Bundle();
                args.putBoolean("eptalert", true);
                serverAlert.setArguments(args);
                serverAlert.show(getParentFragmentManager(), getString(R.string.pserver));
                
                return;
                
            }
            
            // The label changes before the permission check, so it also shows while the system
            // consent screen is open.
            startStopText.setText(R.string.connecting);
            
            // prepare returns null when this app already holds VPN consent, in which case the
            // service starts at once; otherwise the consent intent goes through
            // vpnPermissionLauncher.
            Intent prepareIntent = VpnService.prepare(requireContext());
            
            if (prepareIntent != null)
                vpnPermissionLauncher.launch(prepareIntent, null);
            else {
                AdState.loadBanner(getPrefs(), requireActivity());
                
                // From Android O onward the service is started with startForegroundService; older
                // versions use a plain startService.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                    requireContext().startService(new Intent(requireContext(), ServicoVpn.class));
                } else
                    requireContext().startForegroundService(new Intent(requireContext(), ServicoVpn.class));
            }
            
        }
        
    }

    /**
     * Safe to call repeatedly: it cancels any running timer and always leaves the field null.
     */
    public final void cancelCountdown() {
        
        if (countdownTimer != null)
            countdownTimer.cancel();
        
        countdownTimer = null;
        
    }

    public final void syncStatus() {
        
        // Runs only while stopped and with a live, attached view; both start controls are disabled
        // before the task launches.
        if (getView() == null || !isAdded() || VpnEnvironment.mode != 0) return;
        
        startStopLayout.setEnabled(false);
        reconnectButton.setEnabled(false);
        // The task runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(Home.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this, null, 3));
        
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is reused while rootView survives; every field below is rebound on each call
        // either way.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.home, container, false);

        startStopLayout = rootView.findViewById(R.id.btnStartStop);
        startStopIcon = rootView.findViewById(R.id.startStopIcon);
        startStopText = rootView.findViewById(R.id.startStopText);
        addTimeButton = rootView.findViewById(R.id.addTimeButton);
        addTimeRedDot = rootView.findViewById(R.id.addTimeRedDot);
        reconnectButton = rootView.findViewById(R.id.btnReconnect);
        rootView.findViewById(R.id.startStopHint);

        configLayout = rootView.findViewById(R.id.configLayout);
        methodName = rootView.findViewById(R.id.methodName);
        editConfigIcon = rootView.findViewById(R.id.editConfigIcon);
        importExportIcon = rootView.findViewById(R.id.importExportIcon);
        cfgMessageText = rootView.findViewById(R.id.cfgMessageText);
        configMessageLayout = rootView.findViewById(R.id.configMessageLayout);

        serverLayout = rootView.findViewById(R.id.serverLayout);
        serverRedDot = rootView.findViewById(R.id.serverRedDot);
        serverFlag = rootView.findViewById(R.id.serverFlag);
        connectedServerFlag = rootView.findViewById(R.id.connectedServerFlag);
        serverName = rootView.findViewById(R.id.serverName);
        serverFullName = rootView.findViewById(R.id.serverFullName);
        statusIcon = rootView.findViewById(R.id.statusIcon);

        serverPort = rootView.findViewById(R.id.serverport);
        rootView.findViewById(R.id.porttb);
        rootView.findViewById(R.id.prtr1);
        rootView.findViewById(R.id.prtr2);
        portHint = rootView.findViewById(R.id.porthint);
        
        connectingProgress = rootView.findViewById(R.id.connectingProgress);

        bannerCfgContainer = rootView.findViewById(R.id.bannerContainerBCFG);
        bannerDefaultContainer = rootView.findViewById(R.id.bannerContainerDft);

        // The button state is set as soon as the controls are bound; it reads only VpnEnvironment
        // and preferences.
        updateButtons();

        ImageView proIcon = rootView.findViewById(R.id.proIcon);
        proIcon.setOnClickListener(new ClickListener(this, (byte) 5));
        
        // Verified data switches the header to the PRO look and hides the banner slots.
        if (VpnEnvironment.dataVerified) showProBanner(rootView);

        ImageView helpIcon = rootView.findViewById(R.id.helpIcon);
        helpIcon.setOnClickListener(new ClickListener(this, (byte) 0));
        
        serverLayout.setOnClickListener(new ClickListener(this, (byte) 1));
        serverLayout.setOnLongClickListener(new HomeOptionLongClickListener(this, (byte) 0));

        serverPort.setOnClickListener(new ClickListener(this, (byte) 2));
        serverPort.setOnLongClickListener(new HomeOptionLongClickListener(this, (byte) 1));

        startStopLayout.setOnClickListener(new ClickListener(this, (byte) 3));
        startStopLayout.setOnLongClickListener(new HomeOptionLongClickListener(this, (byte) 2));

        addTimeButton.setOnClickListener(new ClickListener(this, (byte) 4));
        addTimeButton.setOnLongClickListener(new HomeOptionLongClickListener(this, (byte) 3));

        reconnectButton.setOnClickListener(new ClickListener(this, (byte) 6));
        reconnectButton.setOnLongClickListener(new HomeOptionLongClickListener(this, (byte) 4));

        configLayout.setOnClickListener(new ClickListener(this, (byte) 7));
        configLayout.setOnLongClickListener(new HomeOptionLongClickListener(this, (byte) 5));

        importExportIcon.setOnClickListener(new ClickListener(this, (byte) 8));
        importExportIcon.setOnLongClickListener(new HomeOptionLongClickListener(this, (byte) 6));
        
        // Runs only after every view field above is bound, because it writes to nearly all of
        // them.
        refreshUi();

            // The same receiver is registered once per action, not exported, on every API level. A
            // single unregisterReceiver in onDestroyView removes all nine registrations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("saveHome"), Context.RECEIVER_NOT_EXPORTED);
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("restoreHome"), Context.RECEIVER_NOT_EXPORTED);
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("setProgress"), Context.RECEIVER_NOT_EXPORTED);
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("renewed"), Context.RECEIVER_NOT_EXPORTED);
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("vpnOn"), Context.RECEIVER_NOT_EXPORTED);
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("vpnOff"), Context.RECEIVER_NOT_EXPORTED);
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("dipro"), Context.RECEIVER_NOT_EXPORTED);
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("pVacTd"), Context.RECEIVER_NOT_EXPORTED);
                requireContext().registerReceiver(broadcastReceiver, new IntentFilter("admobIniciado"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("saveHome"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("restoreHome"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("setProgress"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("renewed"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("vpnOn"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("vpnOff"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("dipro"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("pVacTd"), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("admobIniciado"), ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            // Banner loading is requested on every view creation, after the receiver is in place.
            AdState.loadBanner(getPrefs(), requireActivity());

        return rootView;
            
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        
        // unregisterReceiver throws if the receiver is not registered; that exception is ignored
        // so teardown continues.
        try {
            
            Context context = getContext();
            if (context != null)
                context.unregisterReceiver(broadcastReceiver);
            
        } catch (Exception ignored) {}
        
        cancelCountdown();

        // The shared ad view is detached from its current parent, because a view that still has a
        // parent cannot be added to another container.
        if (AdState.adLoader != null && AdState.adLoader.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) AdState.adLoader.getParent();
            parent.removeView(AdState.adLoader);
        }
        
        // Clearing rootView makes the next onCreateView inflate a new layout instead of reusing
        // views from the destroyed one.
        rootView = null;
        
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Announces to this package that the home screen is showing, then repaints from current
        // state.
        requireContext().sendBroadcast(new Intent("homeFrag").setPackage(requireContext().getApplicationContext().getPackageName()));
        refreshUi();
        // updateBanners runs after refreshUi because it reads the config message visibility that
        // refreshUi has just set.
        updateBanners();
        
    }
    
    public Home() {
        // Registered at construction time so the launcher is ready before any toggleVpn call needs
        // it.
        vpnPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new DelegatingCallback(this, (byte) 7));
        broadcastReceiver = new AppBroadcastReceiver(this, (byte) 3);
    }
}
