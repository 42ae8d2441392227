/*
 * Abstract horizontal scroll view that also listens for adapter item selection; its constructor
 * passes a null Context to HorizontalScrollView.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemSelectableScrollView extends HorizontalScrollView
        implements AdapterView.OnItemSelectedListener {

    protected ItemSelectableScrollView() {
        super(null);
    }
}
