/*
 * Picks a ScrollStrategy once in the constructor: a view-bound strategy on API 35 and above,
 * otherwise SharedPrimary(1).
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollEffect {
    public final ScrollStrategy strategy;

    public NestedScrollEffect(NestedScrollView view) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.strategy = new ScrollStrategyApi35(view); // API 35+
        } else {
            this.strategy = new SharedPrimary(1);
        }
    }
}
