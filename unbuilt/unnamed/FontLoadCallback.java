/*
 * Applies a font-load outcome to the TextCollapseHelper held in the owner's target. A loaded
 * typeface is applied directly, while a failure applies the fallback typeface given at
 * construction. Either path recalculates only when applyTypeface returns true. Once cancelled is
 * set, both callbacks return without touching the helper.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends CompactHashes {
    /**
     * Checked first in both callbacks, so a late callback after cancellation has no effect.
     */
    public boolean cancelled;
    public final ConsentConfigBuilder owner;
    public final Typeface typeface;

    public FontLoadCallback(ConsentConfigBuilder consentConfigBuilder, Typeface typeface) {
        this.typeface = typeface;
        this.owner = consentConfigBuilder;
    }

    @Override // unnamed.CompactHashes
    public final void onFontLoaded(Typeface typeface, boolean z) {
        if (this.cancelled) {
            return;
        }
        TextCollapseHelper helper = (TextCollapseHelper) this.owner.target;
        // recalculate(false) is skipped when applyTypeface reports no change.
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override // unnamed.CompactHashes
    public final void onFontFailed(int i) {
        if (this.cancelled) {
            return;
        }
        TextCollapseHelper helper = (TextCollapseHelper) this.owner.target;
        if (helper.applyTypeface(this.typeface)) {
            helper.recalculate(false);
        }
    }
}
