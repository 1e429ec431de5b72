/*
 * Pushes the text, visible and clickListener variables into a container, a text view and a button.
 * Each setter stores its value, sets a dirty bit and asks for a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views whose own bit, or the
 * rebind-everything bit, is set.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ViewBindingsKt;

public final class ButtonTextBindingImpl extends ButtonTextBinding {
    // bit 0: visible, bit 1: clickListener, bit 2: text, bit 3: rebind everything
    public long mDirtyFlags;
    public final ConstraintLayout container;

    public ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the root: the container at 0, the text view at 1 and
        // the button at 2. No id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, ((ViewDataBinding.IncludedLayouts)null), null));
    }

    private ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button)bindings[2], (TextView)bindings[1]);
        // invalidateAll at the end of the constructor replaces this value.
        this.mDirtyFlags = -1;
        // Clears the tags that located these views during mapping.
        this.button.setTag(null);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        View.OnClickListener listener = this.clickListener;
        String text = this.text;
        // Each mask pairs one variable bit with bit 3: 9 for visible, 10 for the listener, 12 for
        // text. For example, after only setText the flags are 4, so 4 & 12 updates the text while
        // 4 & 9 and 4 & 10 are zero. After invalidateAll the flags are 8 and all three masks
        // match.
        long dirtyFlags2 = dirtyFlags & 9;
        long dirtyFlags3 = dirtyFlags & 12;
        if ((dirtyFlags & 10) != 0) {
            this.button.setOnClickListener(listener);
        }
        if (dirtyFlags2 != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.container, visible);
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 3 already covers every variable.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones the setters notify. Unknown ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (variableId == 9) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (variableId == 41) {
            setText((String) variable);
            return true;
        }
        if (variableId == 72) {
            setVisible((Boolean) variable);
            return true;
        }
        return false;
    }
}
