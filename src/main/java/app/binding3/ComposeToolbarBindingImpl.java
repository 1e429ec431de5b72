/*
 * Concrete binding for the toolbar-plus-Compose layout, with no variables and no observed fields.
 * invalidateAll sets the single dirty bit 0x1 and requests a rebind. The next executeBindings
 * takes and clears the flags under the lock, then hands the toolbar to
 * ViewBindingsKt.animateLayoutChanges. Since setVariable and onFieldChange both return false,
 * invalidateAll is the only shown path that leads to that call.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.ViewBindingsKt;

public final class ComposeToolbarBindingImpl extends ComposeToolbarBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427577, 2);
    }

    public ComposeToolbarBindingImpl(Object bindingComponent, View root, ComposeView composeView, MaterialToolbar toolbar) {
        super(bindingComponent, root, composeView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // The flags were copied and zeroed under the lock first, so an invalidateAll arriving
        // during this pass is kept for the next pass rather than lost.
        if ((dirtyFlags & 0x1L) != 0L) {
            ViewBindingsKt.animateLayoutChanges(this.toolbar);
        }
    }
    public long dirtyFlags;

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
