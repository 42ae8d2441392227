/*
 * Adds no behaviour of its own. Its single constructor passes all nine arguments, a context plus
 * components, configuration, environment and collaborators, in the same order to the jp
 * superclass.
 */
package unnamed;

import android.content.Context;

import ads_mobile_sdk.a2;
import ads_mobile_sdk.av2;
import ads_mobile_sdk.g0;
import ads_mobile_sdk.jp;
import ads_mobile_sdk.kj0;
import ads_mobile_sdk.qr0;

public final class ContextAdLoader extends jp {
    public ContextAdLoader(Context context, AdLoaderComponent component, AdLoaderConfig config,
                           kj0 module, AdLoaderEnvironment environment,
                           qr0 registry, av2 provider,
                           g0 handler, a2 listener) {
        super(context, component, config, module, environment,
                registry, provider, handler, listener);
    }
}
