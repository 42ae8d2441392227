/*
 * Abstract Drawable base holding two static helpers that compute shadow insets.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0));

    /**
     * With padding, adds (1 − cos 45°) ≈ 0.293 of the shadow size to the radius: radius 4 and
     * shadow 10 give about 6.93, and without padding the result is just 4.
     */
    public static float getCornerShadowOffset(float cornerRadius, float maxShadowSize, boolean shouldAddPadding) {
        if (shouldAddPadding) {
            return (float) ((1.0 - COS_45_DEGREES) * maxShadowSize + cornerRadius);
        }

        return cornerRadius;
    }

    /**
     * Scales the radius by 1.5 before adding the same padding term: radius 4 and shadow 10 give
     * about 8.93 padded and 6 unpadded.
     */
    public static float getEdgeShadowOffset(float cornerRadius, float maxShadowSize, boolean shouldAddPadding) {
        if (shouldAddPadding) {
            return (float) ((1.0 - COS_45_DEGREES) * maxShadowSize + cornerRadius * 1.5f);
        }

        return cornerRadius * 1.5f;
    }
}
