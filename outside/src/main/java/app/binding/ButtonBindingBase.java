package app.binding;

import android.view.View;
import android.widget.Button;

/**
 * Holds one button and registers no observable fields, hence the 0.
 */
public abstract class ButtonBindingBase extends S1.g_2 {
    public final Button actionButton;

    public ButtonBindingBase(Object obj, View view, Button button) {
        super(0, view, obj);
        this.actionButton = button;
    }
}
