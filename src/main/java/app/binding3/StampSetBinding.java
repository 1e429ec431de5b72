/*
 * Abstract binding with a StampSet field whose local field count is chosen by the subclass.
 * Subclasses implement setStamp to store the set.
 */
package app.binding3;

import android.view.View;

import com.torvera.android.torvera_tv.core.data.model.StampSet;

public abstract class StampSetBinding extends androidx.databinding.ViewDataBinding {

    public static final int sNoLayoutId = 0;

    public StampSet mStamp;

    // region Binding Creation
    public StampSetBinding(Object component, View root, int localFieldCount) {

        super(component, root, localFieldCount);
    }
    // endregion

    public abstract void setStamp(StampSet model);

}
