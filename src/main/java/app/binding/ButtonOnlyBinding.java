package app.binding;

import android.view.View;
import android.widget.Button;

/**
 * There is nothing to bind. invalidateAll() raises bit 1 and executeBindings() just clears it, so hasPendingBindings() is true only between
 * the two.
 */
public final class ButtonOnlyBinding extends ButtonBindingBase {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ButtonOnlyBinding(Object obj, View view, Button button) {
        super(obj, view, button);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
