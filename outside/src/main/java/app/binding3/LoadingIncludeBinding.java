package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import com.torvera.android.torvera_tv.R;

import app.binding.LayoutBindingBase;

/**
 * Binding with no bindable values. K does nothing but clear the flags.
 */
public final class LoadingIncludeBinding extends LayoutBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
    }

    /**
     * Only Q sets this field, so O reports pending work only between Q and the next K.
     */
    public long mDirtyFlags;

    public LoadingIncludeBinding(int bindingId, View root, Object bindingComponent) {
        super(bindingId, root, bindingComponent);
    }

    @Override
    public final void K() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Q() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        V();
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
