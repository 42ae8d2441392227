/*
 * Forwards each lifecycle callback as one event per entry of the map given at construction. Each
 * entry's String key and value go into an ads_mobile_sdk.bf event, which is wrapped in a
 * DispatchBlock and launched on the owning AppScope with AppDispatchers.dispatcher. The callbacks
 * differ only in the byte code they put in the event: create 2, start 6, resume 7, pause 4, stop
 * 11, destroy 3, save-instance-state 9 and restart 12. An empty map sends nothing.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class LifecycleBroadcaster extends BaseHolder implements LifecycleCallbacks {

    /**
     * BaseHolder keeps these as owner and items, and every callback casts them back; the scope
     * must be an AppScope and every map key a String.
     */
    public LifecycleBroadcaster(AppScope scope, Map map) {
        super(scope, map);
    }

    /**
     * Sends event code 2 for each entry.
     */
    @Override
    public final void onCreate() {
        // The map's live entry set is iterated, so the map should not change during a callback.
        Set entries = ((Map) items).entrySet();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            // A non-String key makes this cast throw ClassCastException, and the entries after it
            // are not sent.
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            AppScope scope = (AppScope) owner;
            ads_mobile_sdk.bf event = new ads_mobile_sdk.bf(key, value, null, (byte) 2);
            // getClass() acts as a null check on the owner before launching.
            scope.getClass();
            DispatchBlock coro = new DispatchBlock(event, null);
            // Each entry gets its own launch, so n entries give n separate dispatches rather than
            // one batch.
            KotlinHelpers.launch(scope, AppDispatchers.dispatcher, null, coro, 2);
        }
    }

    /**
     * Sends event code 6 for each entry.
     */
    @Override
    public final void onStart() {
        Set entries = ((Map) items).entrySet();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            AppScope scope = (AppScope) owner;
            ads_mobile_sdk.bf event = new ads_mobile_sdk.bf(key, value, null, (byte) 6);
            scope.getClass();
            DispatchBlock coro = new DispatchBlock(event, null);
            KotlinHelpers.launch(scope, AppDispatchers.dispatcher, null, coro, 2);
        }
    }

    /**
     * Sends event code 7 for each entry.
     */
    @Override
    public final void onResume() {
        Set entries = ((Map) items).entrySet();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            AppScope scope = (AppScope) owner;
            ads_mobile_sdk.bf event = new ads_mobile_sdk.bf(key, value, null, (byte) 7);
            scope.getClass();
            DispatchBlock coro = new DispatchBlock(event, null);
            KotlinHelpers.launch(scope, AppDispatchers.dispatcher, null, coro, 2);
        }
    }

    /**
     * Sends event code 4 for each entry.
     */
    @Override
    public final void onPause() {
        Set entries = ((Map) items).entrySet();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            AppScope scope = (AppScope) owner;
            ads_mobile_sdk.bf event = new ads_mobile_sdk.bf(key, value, null, (byte) 4);
            scope.getClass();
            DispatchBlock coro = new DispatchBlock(event, null);
            KotlinHelpers.launch(scope, AppDispatchers.dispatcher, null, coro, 2);
        }
    }

    /**
     * Sends event code 11 for each entry.
     */
    @Override
    public final void onStop() {
        Set entries = ((Map) items).entrySet();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            AppScope scope = (AppScope) owner;
            ads_mobile_sdk.bf event = new ads_mobile_sdk.bf(key, value, null, (byte) 11);
            scope.getClass();
            DispatchBlock coro = new DispatchBlock(event, null);
            KotlinHelpers.launch(scope, AppDispatchers.dispatcher, null, coro, 2);
        }
    }

    /**
     * Sends event code 3 for each entry.
     */
    @Override
    public final void onDestroy() {
        Set entries = ((Map) items).entrySet();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            AppScope scope = (AppScope) owner;
            ads_mobile_sdk.bf event = new ads_mobile_sdk.bf(key, value, null, (byte) 3);
            scope.getClass();
            DispatchBlock coro = new DispatchBlock(event, null);
            KotlinHelpers.launch(scope, AppDispatchers.dispatcher, null, coro, 2);
        }
    }

    /**
     * Sends event code 9 for each entry.
     */
    @Override
    public final void onSaveInstanceState() {
        Set entries = ((Map) items).entrySet();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            AppScope scope = (AppScope) owner;
            ads_mobile_sdk.bf event = new ads_mobile_sdk.bf(key, value, null, (byte) 9);
            scope.getClass();
            DispatchBlock coro = new DispatchBlock(event, null);
            KotlinHelpers.launch(scope, AppDispatchers.dispatcher, null, coro, 2);
        }
    }

    /**
     * Sends event code 12 for each entry.
     */
    @Override
    public final void onRestart() {
        Set entries = ((Map) items).entrySet();
        for (Object entryObj : entries) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            AppScope scope = (AppScope) owner;
            ads_mobile_sdk.bf event = new ads_mobile_sdk.bf(key, value, null, (byte) 12);
            scope.getClass();
            DispatchBlock coro = new DispatchBlock(event, null);
            KotlinHelpers.launch(scope, AppDispatchers.dispatcher, null, coro, 2);
        }
    }
}
