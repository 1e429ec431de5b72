package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.ViewBindingsKt;

/**
 * Has no variables. Only bit 0x1 exists, set by Q, so K does work only on the first pass after Q.
 */
public final class ComposeToolbarBindingImpl extends ComposeToolbarBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 is looked up by view id.
        sViewsWithIds.put(2131427577, 2);
    }

    public ComposeToolbarBindingImpl(Object bindingComponent, View root, ComposeView composeView, MaterialToolbar toolbar) {
        super(bindingComponent, root, composeView, toolbar);
    }

    @Override
    public final void Q() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        V();
    }

    @Override
    public final boolean O() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void K() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The layout-change animation is set up once per Q. Later passes find no bit set and skip
        // it.
        if ((dirtyFlags & 0x1L) != 0L) {
            ViewBindingsKt.animateLayoutChanges(this.toolbar);
        }
    }
    public long dirtyFlags;
}
