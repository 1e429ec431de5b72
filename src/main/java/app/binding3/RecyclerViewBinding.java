package app.binding3;

import com.torvera.android.torvera_tv.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no variables. executeBindings() only clears flags, and onFieldChange() reports no change for any field.
 */
public final class RecyclerViewBinding extends ListBaseBinding {

    public static final android.util.SparseIntArray viewIndices;

    public long dirtyFlags;

    public RecyclerViewBinding(java.lang.Object component, View root, RecyclerView recyclerView) {
        super(component, root, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this)  {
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
            // Bit 1 is the only flag this class sets. hasPendingBindings() stays true until executeBindings() clears it.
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
        storeLocks.put(R.id.state_layout, 1);
        storeLocks.put(R.id.recycler_view, 2);
        storeLocks.put(R.id.page_layout, 3);

        viewIndices = storeLocks;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
