/*
 * Continuation object for a suspend call on VpnConnection.notifyLoop: on resume it stores the
 * result, flags its label and calls notifyLoop again with itself.
 */
package unnamed;

import com.cyvetor.tlstunnel.services.VpnConnection;

public final class VpnConnectionContinuation extends Continuation2 {
    public int savedValue;
    public Object result;
    public int label;
    public final VpnConnection connection;

    public VpnConnectionContinuation(VpnConnection vpnConnection, Continuation2 completion) {
        super(completion);
        this.connection = vpnConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        int i = VpnConnection.stateCode;
        // Whatever notifyLoop returns is handed straight back to the caller.
        return this.connection.notifyLoop(this);
    }
}
