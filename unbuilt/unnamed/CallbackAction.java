/*
 * Runs one of two callbacks, chosen by mode, against the bound receiver b, and returns rg2.a when
 * it completes. In mode 0 the argument must be a Set; the values of host.c are passed to bs.C0
 * while host.d is locked, and the result is walked only after the lock is released. Any other mode
 * treats the argument as a Throwable and hands it to the receiver's onCancelled.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class CallbackAction extends zk0 implements bk0 {
    public final int mode;

    public CallbackAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object argument) {
        int mode = this.mode;
        rg2 unit = rg2.a;
        Object receiver = this.b;
        switch (mode) {
            case 0:
                ((Set) argument).getClass();
                pt0 host = (pt0) receiver;
                ReentrantLock reentrantLock = host.d;
                reentrantLock.lock();
                List snapshot;
                try {
                    snapshot = bs.C0((Iterable) host.c.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = ((Iterable) snapshot).iterator();
                if (iterator.hasNext()) {
                    ((bh1) iterator.next()).getClass();
                    throw null;
                }
                return unit;
            default:
                Throwable cause = (Throwable) argument;
                ((JobBackedCoroutine) receiver).onCancelled(cause);
                return unit;
        }
    }
}
