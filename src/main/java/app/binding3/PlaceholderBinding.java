package app.binding3;

import android.view.View;

/**
 * Binds nothing. invalidateAll sets its only flag, 0x1, and executeBindings clears it without touching any view.
 */
public final class PlaceholderBinding extends BaseIncludeBinding {
    public long mDirtyFlags;

    public PlaceholderBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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

    /**
     * Returns false for every id, so notifications never mark it dirty.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
