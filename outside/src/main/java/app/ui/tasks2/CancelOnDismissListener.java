/*
 * Dialog cancel listener that forwards any cancel to the TaskDialog held at construction,
 * whichever dialog interface fired it.
 */
package app.ui.tasks2;

import android.content.DialogInterface;

public final class CancelOnDismissListener implements DialogInterface.OnCancelListener {
    public final TaskDialog dialog;

    public CancelOnDismissListener(TaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.cancel();
    }
}
