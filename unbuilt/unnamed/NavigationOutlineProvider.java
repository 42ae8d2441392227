/*
 * Puts an outline provider on a navigation view and chooses between outline clipping and a
 * compatibility clipping path according to the inherited useCompatClipping flag.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavigationOutlineProvider extends ClippingDelegate {
    public NavigationOutlineProvider(NavigationView navigationView) {
        attachOutlineProvider(navigationView);
    }

    private void attachOutlineProvider(final View view) {
        view.setOutlineProvider(new ClipOutlineProvider(this));
    }

    @Override
    public void applyOutline(NavigationView navigationView) {
        // Outline clipping is enabled only when compat clipping is off, so the two paths are never
        // active together.
        navigationView.setClipToOutline(!useCompatClipping);
        // Compat mode redraws the view, while outline mode asks the system to recompute the
        // outline.
        if (useCompatClipping) {
            navigationView.invalidate();
        } else {
            navigationView.invalidateOutline();
        }
    }

    @Override
    public boolean shouldClipToOutline() {
        return useCompatClipping;
    }
}
