/*
 * Holds one ChannelWaiter and renders it as WaiterEB(...) in toString.
 */
package unnamed;

public final class WaiterEbHolder {
    public final ChannelWaiter waiter;

    public WaiterEbHolder(ChannelWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
