package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.torvera.android.torvera_tv.R;

/**
 * There are no variables and no observed fields. executeBindings() only clears the bits and never touches the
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

    @Override public final void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
     */
    @Override public final void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
