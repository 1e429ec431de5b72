package app.binding;

import android.view.View;
import android.widget.TextView;

public final class CountBinding extends CountBindingBase {
    public long dirtyFlags;

    public CountBinding(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }

    @Override
    public final void K() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer num = this.count;
        // Bit 1 is a count change and bit 2 is the initial rebind from Q. The text is set only
        // when either bit is dirty.
        int value = (dirty & 3) != 0 ? S1.g_2.W(num) : 0;
        if ((dirty & 3) != 0) {
            this.countText.setText(value);
        }
    }

    @Override
    public final boolean O() {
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
        F(64);
        V();
    }

    @Override
    public final void Q() {
        synchronized (this) {
            // The flags are replaced rather than ORed, so only the initial-rebind bit remains
            // pending.
            this.dirtyFlags = 2;
        }
        V();
    }

    @Override
    public final boolean T(Object obj, int localFieldId, int fieldId) {
        // No observable fields are registered here, so no change notification is ever handled.
        return false;
    }
}
