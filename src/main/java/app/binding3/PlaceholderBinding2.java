package app.binding3;

import android.view.View;

/**
 * Has a single dirty bit and no observed fields. executeBindings only clears that bit and binds nothing, so hasPendingBindings is
 * true only between invalidateAll and the next K.
 */
public final class PlaceholderBinding2 extends ViewBindingBase {
    public long dirtyFlags;

    public PlaceholderBinding2(int placeholderCount, View root, Object optimizationToken) {
        super(placeholderCount, root, optimizationToken);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object referrer, int fieldId) {
        return false;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
