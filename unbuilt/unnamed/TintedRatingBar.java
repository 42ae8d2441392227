/*
 * RatingBar built with the ratingBarStyle attribute that runs ThemeVerifier and loads its XML
 * attributes through a helper. When the helper holds a sample tile bitmap, the measured width
 * becomes tile width times star count.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.cyvetor.tlstunnel.R;

public final class TintedRatingBar extends RatingBar {

    public final ConsentRequestBuilder helper;

    public TintedRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        ThemeVerifier.verify(getContext(), this);
        this.helper = new ConsentRequestBuilder(this);
        this.helper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
    }

    /**
     * Example: a 24 px tile with 5 stars requests 120 px, resolved against widthMeasureSpec; the
     * height from super is kept, and without a tile the result from super stands.
     */
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Bitmap sampleTile = (Bitmap) helper.sampleTile;
        if (sampleTile != null) {
            final int width = sampleTile.getWidth() * getNumStars();
            setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
