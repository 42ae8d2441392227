package unnamed;

/** Vibration patterns of the app's notifications (off and on times in ms). */
public final class VibratePatterns {
    public static final long[] DEFAULT = {0L, 250L, 250L, 250L};

    private VibratePatterns() {
    }
}
