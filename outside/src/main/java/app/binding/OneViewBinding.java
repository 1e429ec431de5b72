package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * This binding has no variables. Q() sets bit 1 and K() only clears it, so O() is true just
 * between the two calls.
 */
public final class OneViewBinding extends LayoutBindingBase {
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

    public OneViewBinding(int localFieldCount, View view, Object obj) {
        super(localFieldCount, view, obj);
    }

    static {
        // The single key maps to slot 1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427490, 1);
    }
}
