/*
 * Binds a nullable Integer count into one TextView. setCount and invalidateAll record what changed
 * in dirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those flags in one locked step and writes the count only when bit 1 (count set) or bit 2 (full
 * invalidation) is present.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

public final class CountBinding extends CountBindingBase {
    public long dirtyFlags;

    public CountBinding(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and clearing under the lock means a setCount that arrives during this pass sets
        // a fresh bit for the next pass rather than being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer num = this.count;
        // safeUnbox turns a null count into 0, so clearing the variable still writes a value.
        int value = (dirty & 3) != 0 ? ViewDataBinding.safeUnbox(num) : 0;
        if ((dirty & 3) != 0) {
            this.countText.setText(value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setCount(Integer num) {
        this.count = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 64 is the id setCount notifies, so a generic setVariable call reaches the same setter;
        // any other id returns false.
        if (variableId == 64) {
            setCount((Integer) variable);
            return true;
        }
        return false;
    }
}
