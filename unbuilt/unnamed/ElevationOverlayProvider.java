/*
 * Computes the colour a surface shows at an elevation. The constructor reads the theme's overlay
 * switch and colours, plus the screen density, once; any colour attribute that does not resolve
 * becomes 0. compositeOverlay then blends the overlay colour into the background with an alpha
 * that grows with elevation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.cyvetor.tlstunnel.R;

public final class ElevationOverlayProvider {
    /**
     * Math.round gives 5, which is used as the alpha of the accent layer.
     */
    public static final int MAX_ALPHA_FACTOR = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(Context context) {
        boolean enabled2 = ThemeAttrs.resolveBoolean(context.getTheme(), R.attr.elevationOverlayEnabled, false);
        Integer overlayAttr = CommonUtils.resolveColorAttr(context, R.attr.elevationOverlayColor);
        int overlayColor2 = overlayAttr != null ? overlayAttr.intValue() : 0;
        Integer accentAttr = CommonUtils.resolveColorAttr(context, R.attr.elevationOverlayAccentColor);
        int accentColor2 = accentAttr != null ? accentAttr.intValue() : 0;
        Integer surfaceAttr = CommonUtils.resolveColorAttr(context, R.attr.colorSurface);
        int surfaceColor2 = surfaceAttr != null ? surfaceAttr.intValue() : 0;
        float density2 = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled2;
        this.overlayColor = overlayColor2;
        this.accentColor = accentColor2;
        this.surfaceColor = surfaceColor2;
        this.density = density2;
    }

    public final int compositeOverlay(int backgroundColor, float elevation) {
        float elevationOverlayAlphaValue;
        int resultAlpha = backgroundColor;
        // Only a background equal to colorSurface once made opaque is changed; any other colour,
        // or a disabled overlay, is returned as it came in.
        if (!this.enabled || ColorUtil.setAlpha(backgroundColor, 255) != this.surfaceColor) {
            return resultAlpha;
        }
        // Zero or negative elevation, or a density of zero or less, gives alpha 0, so the blend
        // below returns the opaque background unchanged.
        if (this.density <= 0.0f || elevation <= 0.0f) {
            elevationOverlayAlphaValue = 0.0f;
        } else {
            // Elevation is turned into dp, then alpha = (4.5·ln(1+dp)+2)/100, capped at 1.
            // Example: 8 px at density 2 is 4 dp, 4.5·1.609+2 = 9.24, so alpha is about 0.092.
            elevationOverlayAlphaValue = Math.min(((((float) Math.log1p((double) (elevation / this.density))) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        int backgroundAlpha = Color.alpha(backgroundColor);
        int compositeColor = CommonUtils.blendColors(elevationOverlayAlphaValue, ColorUtil.setAlpha(backgroundColor, 255), this.overlayColor);
        if (elevationOverlayAlphaValue > 0.0f && this.accentColor != 0) {
            // The accent layer, at alpha 5, goes over the result only when some overlay applies
            // and an accent colour is set.
            compositeColor = ColorUtil.composite(ColorUtil.setAlpha(this.accentColor, MAX_ALPHA_FACTOR), compositeColor);
        }
        // Blending works on the opaque colour and the input's own alpha is put back at the end, so
        // a translucent background stays translucent.
        return ColorUtil.setAlpha(compositeColor, backgroundAlpha);
    }
}
