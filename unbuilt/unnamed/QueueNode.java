package unnamed;

public final class QueueNode {
    // Shared marker node, created without registering a thread
    public static final QueueNode sentinel = new QueueNode(0);
    public volatile QueueNode next;
    public volatile Thread waiter;

    public QueueNode() {
        // Records the creating thread on the node through the shared atomic helper.
        FutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    /**
     * The int argument is ignored; it only selects the constructor that records no thread.
     */
    public QueueNode(int i) {
    }
}
