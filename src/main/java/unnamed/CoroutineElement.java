package unnamed;

import com.cyvetor.tlstunnel.ui.About;

/**
 * About's first-view job: 5 s after the screen first opens, its check button comes up to lead the
 * user on to the app.
 */
public final class CoroutineElement implements Runnable {
    public final About about;
    public final byte kind;

    public CoroutineElement(About about, byte kind) {
        this.about = about;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (about.isAdded() && about.checkButton != null) {
            about.checkButton.show();
        }
    }
}
