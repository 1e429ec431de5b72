package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * This binding has no variables. invalidateAll() sets bit 1 and executeBindings() only clears it, so hasPendingBindings() is true just
 * between the two calls.
 */
public final class ThreeViewAltBinding extends LayoutBindingBase {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ThreeViewAltBinding(int localFieldCount, View view, Object obj) {
        super(localFieldCount, view, obj);
    }

    static {
        // Holds the same key-to-slot pairs as ThreeViewBinding: three keys mapped to slots 1 to 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428087, 1);
        sparseIntArray.put(2131427994, 2);
        sparseIntArray.put(2131428151, 3);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
