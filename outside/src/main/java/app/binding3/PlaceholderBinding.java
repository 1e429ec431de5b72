package app.binding3;

import android.view.View;

/**
 * Binds nothing. Q sets its only flag, 0x1, and K clears it without touching any view.
 */
public final class PlaceholderBinding extends BaseIncludeBinding {
    public long mDirtyFlags;

    public PlaceholderBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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

    /**
     * Returns false for every id, so notifications never mark it dirty.
     */
    @Override
    public final boolean T(final Object o, final int n, final int i) {
        return false;
    }

    @Override
    public final void K() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
