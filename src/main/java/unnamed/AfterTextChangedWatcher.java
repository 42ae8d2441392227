package unnamed;

import android.text.TextWatcher;

/**
 * Subclasses may override beforeTextChanged but not onTextChanged, and must supply
 * afterTextChanged.
 */
public abstract class AfterTextChangedWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
