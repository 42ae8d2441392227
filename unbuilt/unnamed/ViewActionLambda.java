/*
 * One Function0 class holds three captured objects and a kind that selects what invoke does. Kind
 * 0 builds and returns a value through a ContextOwner's factory, from a ConfigSource's config
 * value and a PrimaryFocus's entries. Kind 1 calls q6.b.a with a View and an fs0 unless that q6's
 * f is true. Any other kind does the same for every q6 in a gj1's map e, then calls gj1.f.a. Every
 * kind except 0 returns Unit.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class ViewActionLambda extends AbstractLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewActionLambda(Object first, Object second, Object third, int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object capture = this.third;
        Object capture2 = this.second;
        // The captures are read in reverse naming: first becomes capture3, second becomes
        // capture2, third becomes capture.
        Object capture3 = this.first;
        switch (kind) {
            case 0: {
                ContextOwner onSuccess = (ContextOwner) capture3;
                ContextFactory factory = onSuccess.factory;
                // getClass throws NullPointerException on a null factory before the entries are
                // read.
                factory.getClass();
                PrimaryFocus authority = (PrimaryFocus) capture2;
                List entries = authority.getEntries();
                // Only kind 0 returns something other than Unit: whatever factory.create produces.
                return factory.create(((ConfigSource) capture).config.value, entries);
            }
            case 1: {
                ads_mobile_sdk.q6 onStart = (ads_mobile_sdk.q6) capture3;
                View adView = (View) capture2;
                ads_mobile_sdk.fs0 adError = (ads_mobile_sdk.fs0) capture;
                if (!onStart.f) {
                    onStart.b.a(adView, adError);
                }
                return unit;
            }
            default: {
                ads_mobile_sdk.gj1 view = (ads_mobile_sdk.gj1) capture3;
                View adView = (View) capture2;
                ads_mobile_sdk.fs0 adError2 = (ads_mobile_sdk.fs0) capture;
                Iterator iterator = view.e.values().iterator();
                while (iterator.hasNext()) {
                    ads_mobile_sdk.q6 ad2 = (ads_mobile_sdk.q6) iterator.next();
                    // Each q6 whose f is true is skipped. After the loop, view.f.a runs once no
                    // matter what, even when the map is empty.
                    if (!ad2.f) {
                        ad2.b.a(adView, adError2);
                    }
                }
                view.f.a(adView, adError2);
                return unit;
            }
        }
    }
}
