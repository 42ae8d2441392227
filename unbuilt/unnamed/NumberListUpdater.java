/*
 * Copies the number of each entry in a list into the numbers list held by the message in field b,
 * then wraps that list for the result. If the list's flag a is false, the message is first given a
 * new list from current.a(2 * current.c).
 */
package unnamed;

import java.util.ArrayList;

public final class NumberListUpdater
extends ads_mobile_sdk.iu0 {
    public NumberListUpdater(ads_mobile_sdk.ku0 instance) {
        super(instance);
    }

    public final void applyNumbers(ArrayList list) {
        this.b$1();
        ads_mobile_sdk.qx message = (ads_mobile_sdk.qx)this.b;
        NumberList numbers = ads_mobile_sdk.qx.c(message);
        // Replace the list with a larger copy when it cannot be modified.
        if (!((ads_mobile_sdk.j)numbers).a) {
            ads_mobile_sdk.qb1 current = (ads_mobile_sdk.qb1)numbers;
            ads_mobile_sdk.qx.d(message, current.a(2 * current.c));
        }
        // The size is read once, so the loop walks exactly the entries present at the start.
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            ads_mobile_sdk.ox entry = (ads_mobile_sdk.ox)item;
            // The list is fetched from the message on each pass, so numbers always go to the list
            // the message currently holds, including a replaced one.
            NumberList target = ads_mobile_sdk.qx.c(message);
            int n = entry.getNumber();
            ((ads_mobile_sdk.qb1)target).b(n);
        }
    }

    public final ads_mobile_sdk.vb1 buildResult() {
        ads_mobile_sdk.qx message = (ads_mobile_sdk.qx)this.b;
        return new ads_mobile_sdk.vb1(ads_mobile_sdk.qx.c(message), ads_mobile_sdk.qx.f());
    }
}
