package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;

/**
 * Holds one button and passes 0 local fields, which matches an implementation whose onFieldChange() never
 * reports a change.
 */
public abstract class SingleButtonBinding extends ViewDataBinding {

    // region Binding Creation
    public SingleButtonBinding(Object component, View root, final Button button) {

        super(component, root, 0);
        this.mButton = button;
    }

    public static final int sNoLayoutId = 0;
    // endregion
    public final Button mButton;
}
