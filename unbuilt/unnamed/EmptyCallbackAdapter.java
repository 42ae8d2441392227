/*
 * ProgressListener whose every callback is a no-op, so subclasses override only the events they
 * need.
 */
package unnamed;

public abstract class EmptyCallbackAdapter implements ProgressListener {
    @Override
    public void onStart(ProgressSource source) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onEnd(ProgressSource source) {
    }
}
