/*
 * Function1 that ignores its non-null Context argument and builds a component from the Context
 * captured at construction; variant chooses which one.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory2 extends LambdaBase implements Function1 {
    public final int variant;
    public final Context context;

    public ContextFactory2(Context context, int i) {
        super(1);
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object it) {
        Context setup = (Context) it;
        switch (this.variant) {
            case 0:
                // getClass() only makes a null argument throw NullPointerException; the captured
                // context, not the argument, is what gets passed on.
                setup.getClass();
                return new ContextComponent(this.context, 0);
            case 1:
                setup.getClass();
                return new ContextService(this.context, 0);
            // Any variant other than 0 or 1 ends here and gets a ContextService built with 1.
            default:
                setup.getClass();
                return new ContextService(this.context, 1);
        }
    }
}
