/*
 * Concrete binding for a toolbar-and-list layout with no variables. Its only work is to run
 * animateLayoutChanges on the toolbar after a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindingsKt;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListToolbarBinding extends ListToolbarBindingBase {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is raised only by invalidateAll, so the toolbar's layout animation is set up once
        // per full invalidation and skipped on other rebinds.
        if ((dirty & 1) != 0) {
            ViewBindingsKt.animateLayoutChanges(this.toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locks the same monitor as executeBindings, so the flags are never read while they are
        // being swapped out.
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
        // The base passes zero local fields, so no observable can report a change here.
        return false;
    }

    public ListToolbarBinding(Object obj, View view, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(obj, view, recyclerView, toolbar);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428163, 2);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}
