/*
 * Runs a task with the thread's TrafficStats tag set to a given value, and optionally a
 * ThreadStatsUid, then restores the previous state.
 */
package unnamed;

import android.net.TrafficStats;

import org.chromium.net.ThreadStatsUid;

public final class TagStatsRunnable implements Runnable {
    public final Runnable task;
    public final int tag;
    public final boolean uidEnabled;
    public final int uid;

    public TagStatsRunnable(int tag, boolean uidEnabled, int uid, Runnable task) {
        this.tag = tag;
        this.uidEnabled = uidEnabled;
        this.uid = uid;
        this.task = task;
    }

    @Override
    public final void run() {
        Runnable task = this.task;
        // The caller's tag is saved so the finally block can put it back, leaving the thread as it
        // was even if the task throws.
        int previousTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(this.tag);
        boolean uidEnabled = this.uidEnabled;
        if (uidEnabled) {
            ThreadStatsUid.set(this.uid);
        }

        try {
            task.run();
        } finally {
            // Uses the local copy of the flag, so clear runs only when set ran before the task.
            if (uidEnabled) {
                ThreadStatsUid.clear();
            }

            TrafficStats.setThreadStatsTag(previousTag);
        }

    }
}
