package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import com.torvera.android.torvera_tv.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * There are no variables or observed fields. executeBindings() only clears the dirty bits and leaves the image
 * to the caller.
 */
public final class PhotoViewBindingImpl extends PhotoViewBinding {

    // region Binding Creation
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_logo, 1);
    }

    public PhotoViewBindingImpl(Object component, View root, PhotoView image) {

        super(component, root, image);
    }
    // endregion

    public long mDirtyFlags;

    @Override public final void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
     */
    @Override public final void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) {

        return false;
    }
}
