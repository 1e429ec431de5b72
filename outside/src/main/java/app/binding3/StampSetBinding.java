package app.binding3;

import android.view.View;

import com.torvera.android.torvera_tv.core.data.model.StampSet;

/**
 * Binding for one stamp set. The subclass supplies the local field count instead of it being fixed
 * here.
 */
public abstract class StampSetBinding extends S1.g_2 {

    public static final int sNoLayoutId = 0;

    public StampSet mStamp;

    // region Binding Creation
    public StampSetBinding(int localFieldCount, View root, Object component) {

        super(localFieldCount, root, component);
    }
    // endregion

    public abstract void setStamp(StampSet model);

}
