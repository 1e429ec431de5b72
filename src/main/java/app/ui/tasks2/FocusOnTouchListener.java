/*
 * Touch listener that requests focus for a view that doesn't have it and returns false in every
 * case, so the view still handles the touch itself.
 */
package app.ui.tasks2;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
    public FocusOnTouchListener() {
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        if (!v.hasFocus()) {
            v.requestFocus();
            return false;
        }
        return false;
    }
}
