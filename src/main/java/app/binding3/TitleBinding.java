package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Bit 0x1 marks a new title and 0x2 a full rebind. executeBindings redraws the title on either one (mask 0x3).
 */
public final class TitleBinding extends AbstractTitleBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public TitleBinding(final Object o, final View view, final TextView textView) {
        // mDirtyFlags starts at 0 here and invalidateAll is not called, so executeBindings draws nothing until setTitle or invalidateAll
        // sets a bit.
        super(o, view, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the flags are cleared. A setTitle racing this pass is either drawn now or
        // flagged for the next pass.
        final String mTitle = this.mTitle;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, mTitle);
        }
    }

    @Override
    public final void setTitle(final String s) {
        this.mTitle = s;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(65);
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131428458, 2);
        TitleBinding.sViewsWithIds.put(2131428465, 3);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
