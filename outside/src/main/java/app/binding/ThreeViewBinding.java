package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * This binding has no variables. Q() sets bit 1 and K() only clears it, so O() is true just
 * between the two calls.
 */
public final class ThreeViewBinding extends LayoutBindingBase {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override
    public final void K() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        V();
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        return false;
    }

    public ThreeViewBinding(int localFieldCount, View view, Object obj) {
        super(localFieldCount, view, obj);
    }

    static {
        // Keys map to slots 1 to 3, and no key maps to slot 0.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428087, 1);
        sparseIntArray.put(2131427994, 2);
        sparseIntArray.put(2131428151, 3);
    }
}
