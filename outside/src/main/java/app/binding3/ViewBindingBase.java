package app.binding3;

import android.view.View;

/**
 * Passes the local field count, root and component on to the base binding unchanged.
 */
public abstract class ViewBindingBase extends S1.g_2 {

    public ViewBindingBase(int localFieldCount, View root, Object component) {

        super(localFieldCount, root, component);
    }

}
