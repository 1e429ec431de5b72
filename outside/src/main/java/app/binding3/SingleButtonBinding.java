package app.binding3;

import android.view.View;
import android.widget.Button;

/**
 * Holds one button and passes 0 local fields, which matches an implementation whose T() never
 * reports a change.
 */
public abstract class SingleButtonBinding extends S1.g_2 {

    // region Binding Creation
    public SingleButtonBinding(Object component, View root, final Button button) {

        super(0, root, component);
        this.mButton = button;
    }

    public static final int sNoLayoutId = 0;
    // endregion
    public final Button mButton;
}
