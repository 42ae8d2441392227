/*
 * Touch listener with two modes. Mode 0 schedules a popup runnable after a press inside the shown
 * popup and cancels it on release. Any other mode passes touches to a gesture detector only while
 * the view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch(this.mode) {
            case 0:
                ListPopup popup = (ListPopup)this.target;
                PopupRunnable popupRunnable = popup.popupRunnable;
                Handler handler = popup.handler;
                PopupWindow popupWindow = popup.popupWindow;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Action 0 is ACTION_DOWN. Only a press within the popup's width and height, while
                // it is showing, posts the runnable after 250 ms.
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(popupRunnable, 250);
                } else if (action == 1) {
                    handler.removeCallbacks(popupRunnable);
                }
                // Returning false leaves the event to the view's other touch handling.
                return false;
            default:
                // The view must be Checkable, or the cast throws. Unchecked views return false
                // without touching the detector.
                if (((Checkable)view).isChecked()) {
                    return ((GestureDetector)this.target).onTouchEvent(event);
                }
                return false;
        }
    }

    public PopupTouchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
