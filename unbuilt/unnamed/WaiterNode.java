/*
 * A node with a volatile waiting thread and a volatile next link. The no-argument constructor
 * passes itself and the creating thread to zzo.f.Q. The int constructor, used for DUMMY, leaves
 * both fields null.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

public final class WaiterNode {
    public static final WaiterNode DUMMY = new WaiterNode(0);
    public volatile Thread waiterThread;
    public volatile WaiterNode next;

    public WaiterNode() {
        zzo.f.Q(this, Thread.currentThread());
    }

    public WaiterNode(int marker) {
    }
}
