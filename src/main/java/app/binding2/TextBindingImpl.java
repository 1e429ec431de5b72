/*
 * Binds text and visible onto a text view and its container. Each setter stores the value, sets a
 * dirty bit and requests a rebind. executeBindings swaps the bits out under the lock. It updates
 * the container on bit 0 or bit 2, and the text on bit 1 or bit 2.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ViewBindingsKt;

public final class TextBindingImpl extends TextBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings place the view with this id in slot 2, which the constructor reads as a
        // ProgressBar.
        sViewsWithIds.put(2131428151, 2);
    }

    // bit 0: visible, bit 1: text, bit 2: rebind everything
    public long mDirtyFlags;
    public final ConstraintLayout container;

    public TextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 the text view and 2 the progress bar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, ((ViewDataBinding.IncludedLayouts)null), sViewsWithIds));
    }

    private TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView)bindings[1]);
        // invalidateAll below replaces this with the rebind-everything bit.
        this.mDirtyFlags = -1;
        ProgressBar progressBar = (ProgressBar)bindings[2];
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
        String text = this.text;
        // For example, setText("Hi") leaves the flags at 2. Then 2 & 6 sets the text and 2 & 5 = 0
        // leaves the container alone. After invalidateAll the flags are 4 and both masks match.
        long dirtyFlags3 = dirtyFlags & 6;
        if ((dirtyFlags & 5) != 0) {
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
            // Bit 2 alone covers both variables.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never trigger a rebind here.
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 2;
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
        // Ids 41 and 72 are the same ones ButtonTextBindingImpl uses for text and visible. Unknown
        // ids return false.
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
