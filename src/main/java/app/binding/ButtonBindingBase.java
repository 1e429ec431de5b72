/*
 * Base for bindings whose layout has a single button, kept in actionButton, with zero observable
 * local fields registered.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;

public abstract class ButtonBindingBase extends ViewDataBinding {
    public final Button actionButton;

    public ButtonBindingBase(Object obj, View view, Button button) {
        super(obj, view, 0);
        this.actionButton = button;
    }
}
