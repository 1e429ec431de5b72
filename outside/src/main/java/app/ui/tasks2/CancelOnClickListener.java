/*
 * Click listener that cancels the TaskDialog it was built with, whichever view was clicked.
 */
package app.ui.tasks2;

import android.view.View;

public final class CancelOnClickListener implements View.OnClickListener {
    public final TaskDialog dialog;

    public CancelOnClickListener(TaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
