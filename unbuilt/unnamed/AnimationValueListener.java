/*
 * Applies each frame of a ValueAnimator to the holder's view, choosing the property by
 * animationType: 0 sets alpha, 1 sets X and Y scale together, and any other value sets vertical
 * translation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationValueListener implements ValueAnimator.AnimatorUpdateListener {
  public final byte animationType;
  public final ViewHolderBase holder;

  public AnimationValueListener(ViewHolderBase holder, byte animationType) {
    this.animationType = animationType;
    this.holder = holder;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // Cases 0 and 1 need a Float-valued animator and the rest an Integer one, otherwise the cast
    // throws ClassCastException; for example ValueAnimator.ofInt(0, 120) with type 2 ends with the
    // view moved down 120 pixels.
    switch (this.animationType) {
      case 0: {
        Object animatedValue = animator.getAnimatedValue();
        View view = this.holder.view;
        view.setAlpha(((Float) animatedValue).floatValue());
        return;
      }
      case 1: {
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        View view = this.holder.view;
        view.setScaleX(value);
        view.setScaleY(value);
        return;
      }
      case 2: {
        int value = ((Integer) animator.getAnimatedValue()).intValue();
        this.holder.view.setTranslationY((float) value);
        return;
      }
      default: {
        int value = ((Integer) animator.getAnimatedValue()).intValue();
        View view = this.holder.view;
        view.setTranslationY((float) value);
      }
    }
  }
}
