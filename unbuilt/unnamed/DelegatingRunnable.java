/*
 * Defers a call that takes two strings until run is invoked: kind 0 passes both strings to c.c,
 * and any other kind passes them to d.c.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
    public final int kind;
    public final String firstArg;
    public final String secondArg;

    public DelegatingRunnable(String firstArg, String secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.mbridge.msdk.config.component.common.util.c.c(this.firstArg, this.secondArg);
                break;
            // Every kind other than 0, negatives included, takes this branch.
            default:
                com.mbridge.msdk.config.component.common.util.d.c(this.firstArg, this.secondArg);
        }

    }
}
