/*
 * Empty TextWatcher base: subclasses implement only afterTextChanged, may override
 * beforeTextChanged, and cannot override the final onTextChanged.
 */
package unnamed;

import android.text.TextWatcher;

public abstract class AfterTextChangedWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
