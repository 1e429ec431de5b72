package app.binding3;

import android.view.View;

/**
 * Has a single dirty bit and no observed fields. K only clears that bit and binds nothing, so O is
 * true only between Q and the next K.
 */
public final class PlaceholderBinding2 extends ViewBindingBase {
    public long dirtyFlags;

    public PlaceholderBinding2(int placeholderCount, View root, Object optimizationToken) {
        super(placeholderCount, root, optimizationToken);
    }

    @Override
    public final void K() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        V();
    }

    @Override
    public final boolean T(Object referrer, int localFieldId, int fieldId) {
        return false;
    }
}
