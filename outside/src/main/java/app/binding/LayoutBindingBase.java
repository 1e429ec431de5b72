package app.binding;

import android.view.View;

/**
 * Passes localFieldCount through unchanged, so each subclass picks its own number of observable
 * slots.
 */
public abstract class LayoutBindingBase extends S1.g_2 {
    public LayoutBindingBase(int localFieldCount, View view, Object obj) {
        super(localFieldCount, view, obj);
    }
}
