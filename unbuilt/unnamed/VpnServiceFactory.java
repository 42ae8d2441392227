package unnamed;

import android.app.NotificationManager;
import android.net.ConnectivityManager;

import com.cyvetor.tlstunnel.services.ServicoVpn;

public final class VpnServiceFactory implements Function0 {
    public final int kind;
    public final ServicoVpn vpnService;

    public VpnServiceFactory(ServicoVpn servicoVpn, int i) {
        this.kind = i;
        this.vpnService = servicoVpn;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ServicoVpn servicoVpn = this.vpnService;
        switch (i) {
            case 0:
                // Unused static read of the service's state
                int marker = ServicoVpn.initMarker;
                return PreferencesProvider.of(servicoVpn);
            case 1:
                int marker2 = ServicoVpn.initMarker;
                Object systemService = servicoVpn.getSystemService("notification");
                systemService.getClass();
                return (NotificationManager) systemService;
            default:
                int marker3 = ServicoVpn.initMarker;
                Object systemService2 = servicoVpn.getSystemService("connectivity");
                systemService2.getClass();
                return (ConnectivityManager) systemService2;
        }
    }
}
