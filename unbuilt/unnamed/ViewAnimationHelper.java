package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Animation callback that remembers whether the animation was cancelled
 * and applies the final visibility to the view when it was not.
 */
public final class ViewAnimationHelper implements AnimationCallback {

    public final View view;
    public boolean cancelled;
    /**
     * 0 is View.VISIBLE. Both constructors leave it at 0 until a caller sets it.
     */
    public int visibility;

    public ViewAnimationHelper(FloatingActionButton floatingActionButton) {
        this.cancelled = false;
        this.visibility = 0;
        this.view = floatingActionButton;
    }

    @Override
    public void markCancelled() {
        this.cancelled = true;
    }

    public ViewAnimationHelper(ActionBarContextView actionBarContextView) {
        this.view = actionBarContextView;
        this.cancelled = false;
    }

    @Override
    public void hideView() {
        ActionBarContextView.a((ActionBarContextView) this.view);
        // Clears the flag so an earlier cancel does not skip a later applyVisibility.
        this.cancelled = false;
    }

    /**
     * Does nothing when the animation was cancelled.
     */
    @Override
    public void applyVisibility() {
        if (!this.cancelled) {
            // This cast, like the one in hideView, holds only for instances built from an
            // ActionBarContextView.
            ActionBarContextView contextView = (ActionBarContextView) this.view;
            contextView.f = null;
            ActionBarContextView.b(contextView, this.visibility);
        }
    }
}
