package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import com.torvera.android.torvera_tv.R;

import app.binding.LayoutBindingBase;

/**
 * Binding with no bindable values. executeBindings does nothing but clear the flags.
 */
public final class LoadingIncludeBinding extends LayoutBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
    }

    /**
     * Only invalidateAll sets this field, so hasPendingBindings reports pending work only between invalidateAll and the next K.
     */
    public long mDirtyFlags;

    public LoadingIncludeBinding(int bindingId, View root, Object bindingComponent) {
        super(bindingId, root, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
