package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.LayoutBindingBase;

/**
 * Binding with no variables. Only bit 0x1 is ever set, and K just clears it, so no view is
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
    public final void Q() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        V();
    }

    @Override
    public final boolean O() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void K() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
