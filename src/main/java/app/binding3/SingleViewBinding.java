package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.LayoutBindingBase;

/**
 * Binding with no variables. Only bit 0x1 is ever set, and executeBindings just clears it, so no view is
 * touched.
 */
public final class SingleViewBinding extends LayoutBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 1 is looked up by view id.
        sViewsWithIds.put(2131427938, 1);
    }

    public SingleViewBinding(int id, View root, Object any) {
        super(id, root, any);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
