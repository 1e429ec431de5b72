package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no variables. K() only clears flags, and T() reports no change for any field.
 */
public final class RecyclerViewBinding extends ListBaseBinding {

    public static final android.util.SparseIntArray viewIndices;

    public long dirtyFlags;

    public RecyclerViewBinding(java.lang.Object component, View root, RecyclerView recyclerView) {
        super(component, root, recyclerView);
    }

    @Override
    public final void K() {
        synchronized (this)  {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean O() {
        boolean pending = false;

        synchronized (this)  {
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void Q() {
        synchronized (this)  {
            // Bit 1 is the only flag this class sets. O() stays true until K() clears it.
            this.dirtyFlags = 1L;
        }

        V();
    }

    @Override
    public final boolean T(java.lang.Object component, int propertyId, int sequentialNumber) {
        return false;
    }
    static {
        SparseIntArray storeLocks = new android.util.SparseIntArray();
        storeLocks.put(R.id.state_layout, 1);
        storeLocks.put(R.id.recycler_view, 2);
        storeLocks.put(R.id.page_layout, 3);

        viewIndices = storeLocks;
    }
}
