/*
 * Subclass of bl1 that adds nothing and passes its five constructor arguments straight to bl1.
 */
package unnamed;

public final class SessionAdapter extends ads_mobile_sdk.bl1 {
    public SessionAdapter(ads_mobile_sdk.ux2 config, ads_mobile_sdk.kh3 environment, ads_mobile_sdk.ax0 logger, CoroutineScope2 scope, ads_mobile_sdk.qr0 dispatcher) {
        super(config, environment, logger, scope, dispatcher);
    }
}
