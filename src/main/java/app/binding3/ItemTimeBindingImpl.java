package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds a single title row. invalidateAll sets only bit 0x4. Bits 0x1 and 0x2 are never set here.
 */
public final class ItemTimeBindingImpl extends ItemTitleBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 are looked up by view id.
        sViewsWithIds.put(2131428433, 3);
        sViewsWithIds.put(2131427764, 4);
    }

    public ItemTimeBindingImpl(Object bindingComponent, View root, TextView title, ConstraintLayout layout) {
        super(bindingComponent, root, title, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x6 & 0x4 = 0x4, so after invalidateAll the click listener is cleared. 0x5 & 0x4 does the same for
        // the title, so both get null.
        long clickFlags = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, null);
        }
        if (clickFlags != 0L) {
            this.layout.setOnClickListener(null);
        }
    }
    public long dirtyFlags;

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
