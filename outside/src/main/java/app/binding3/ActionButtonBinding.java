package app.binding3;

import android.view.View;
import android.widget.Button;

/**
 * Holds a single Button and has no bound variables of its own.
 */
public abstract class ActionButtonBinding extends S1.g_2 {

    public static final int DEFAULT_INDEX = 0;

    public final Button actionButton;

    public ActionButtonBinding(java.lang.Object component, View root, Button actionButton) {
        super(0, root, component);
        this.actionButton = actionButton;
    }
}
