/*
 * Concrete StampGroupBinding for a nine-stamp layout with no variables, tracking a single dirty
 * bit so the base knows when to rebind.
 */
package app.binding3;

import com.torvera.android.torvera_tv.R;

import android.util.SparseIntArray;
import android.view.View;

import com.torvera.android.torvera_tv.core.presentation.util.stamp.StampView;

/**
 * A grid of stamps with no bound variables. executeBindings() only clears flags, and onFieldChange() reports no change.
 */
public final class StampGridBinding extends StampGroupBinding {

    public static final android.util.SparseIntArray viewIndices;

    public long dirtyFlags;

    public StampGridBinding(java.lang.Object component, View root, StampView stamp6, StampView stamp5, StampView stamp4, StampView stamp3, StampView stamp2, StampView stamp1, StampView stamp7, StampView stamp8, StampView stamp9) {
        // Arguments pass to the base by position, so the parameter named stamp6 fills field stamp1
        // and stamp1 fills stamp6, reversing the first six, while stamp7 to stamp9 keep their
        // names.
        super(component, root, stamp6, stamp5, stamp4, stamp3, stamp2, stamp1, stamp7, stamp8, stamp9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this)  {
            // Nothing is bound, so a pass only clears the bit set by invalidateAll().
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending = false;

        synchronized (this)  {
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this)  {
            // Bit 1 is the only flag, and hasPendingBindings() returns true until the next
            // executeBindings() clears it.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int propertyId, java.lang.Object component, int sequentialNumber) {
        return false;
    }
    static {
        SparseIntArray storeLocks = new android.util.SparseIntArray();
        // R.id.stamp_1 through stamp_9 map to slots 1 to 9 of the mapped view array.
        storeLocks.put(R.id.stamp_1, 1);
        storeLocks.put(R.id.stamp_2, 2);
        storeLocks.put(R.id.stamp_3, 3);
        storeLocks.put(R.id.stamp_4, 4);
        storeLocks.put(R.id.stamp_5, 5);
        storeLocks.put(R.id.stamp_6, 6);
        storeLocks.put(R.id.stamp_7, 7);
        storeLocks.put(R.id.stamp_8, 8);
        storeLocks.put(R.id.stamp_9, 9);

        viewIndices = storeLocks;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
