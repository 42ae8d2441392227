/*
 * Lazily supplies one of three objects tied to a VPN service, picked by the kind given at
 * construction: 0 yields the default SharedPreferences, 1 the NotificationManager and any other
 * value the ConnectivityManager. Each invoke call fetches the object from the service again, since
 * nothing is cached here.
 */
package unnamed;

import android.app.NotificationManager;
import android.net.ConnectivityManager;

import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.services.ServicoVpn;

import kotlin.jvm.functions.Function0;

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
                int marker = ServicoVpn.$stable;
                return PreferenceManager.getDefaultSharedPreferences(servicoVpn);
            case 1:
                int marker2 = ServicoVpn.$stable;
                // getSystemService may return null; getClass() turns that into an immediate
                // NullPointerException instead of handing null to the caller.
                Object systemService = servicoVpn.getSystemService("notification");
                systemService.getClass();
                return (NotificationManager) systemService;
            // Every kind other than 0 and 1 lands here, so an unexpected kind still yields a
            // ConnectivityManager.
            default:
                int marker3 = ServicoVpn.$stable;
                Object systemService2 = servicoVpn.getSystemService("connectivity");
                systemService2.getClass();
                return (ConnectivityManager) systemService2;
        }
    }
}
