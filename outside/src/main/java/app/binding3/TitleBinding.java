package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Bit 0x1 marks a new title and 0x2 a full rebind. K redraws the title on either one (mask 0x3).
 */
public final class TitleBinding extends AbstractTitleBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public TitleBinding(final Object o, final View view, final TextView textView) {
        // mDirtyFlags starts at 0 here and Q is not called, so K draws nothing until setTitle or Q
        // sets a bit.
        super(o, view, textView);
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.V();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean T(final Object o, final int n, final int i) {
        return false;
    }

    @Override
    public final void K() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the flags are cleared. A setTitle racing this pass is either drawn now or
        // flagged for the next pass.
        final String mTitle = this.mTitle;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            T1.c_2.a(this.mTitleView, mTitle);
        }
    }

    @Override
    public final void setTitle(final String s) {
        this.mTitle = s;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.F(65);
        this.V();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131428458, 2);
        TitleBinding.sViewsWithIds.put(2131428465, 3);
    }
}
