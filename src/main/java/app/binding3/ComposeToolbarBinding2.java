/*
 * Binding for a screen with a ComposeView and a MaterialToolbar, with no variables. Its only
 * binding work is calling animateLayoutChanges on the toolbar. Only invalidateAll sets the single
 * dirty bit 0x1, and onFieldChange and setVariable reject everything, so that call happens once
 * per full rebind.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.torvera.android.torvera_tv.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.ViewBindingsKt;

public final class ComposeToolbarBinding2 extends ToolbarScreenBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the compose view is looked up by id, at slot 2.
        sViewsWithIds.put(R.id.compose, 2);
    }

    public long mDirtyFlags;

    public ComposeToolbarBinding2(Object bindingComponent, View root, ComposeView composeView, MaterialToolbar toolbar) {
        super(bindingComponent, root, composeView, toolbar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so this runs once after each full rebind and on no
        // other pass.
        long dirtyFlagsTemp = dirtyFlags & 1;
        if (dirtyFlagsTemp != 0) {
            ViewBindingsKt.animateLayoutChanges(toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
