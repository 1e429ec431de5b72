package app.binding;

import android.view.View;
import android.widget.Button;

/**
 * There is nothing to bind. Q() raises bit 1 and K() just clears it, so O() is true only between
 * the two.
 */
public final class ButtonAltBinding extends ButtonBindingBase {
    public long dirtyFlags;

    @Override
    public final void K() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        V();
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        return false;
    }

    public ButtonAltBinding(Object obj, View view, Button button) {
        super(obj, view, button);
    }
}
