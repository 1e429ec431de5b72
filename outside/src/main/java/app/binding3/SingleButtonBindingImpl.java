package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.torvera.android.torvera_tv.R;

/**
 * There are no variables and no observed fields. K() only clears the bits and never touches the
 * button.
 */
public final class SingleButtonBindingImpl extends SingleButtonBinding {

    // region Binding Creation
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_home, 1);
    }

    public SingleButtonBindingImpl(Object component, View root, Button button) {

        super(component, root, button);
    }
    // endregion

    public long mDirtyFlags;

    @Override public final void K() {

        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override public final boolean O() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 makes O() report pending work until the next K() clears it.
     */
    @Override public final void Q() {

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        V();
    }

    @Override public final boolean T(Object object, int localFieldId, int fieldId) {

        return false;
    }
}
