/*
 * Binds one stamp image. setStamp stores the StampSet in the inherited mStamp field, sets dirty
 * bit 1 and requests a rebind. executeBindings then loads the set's icon image URL into the only
 * mapped image view. invalidateAll sets bit 2, and mask 3 covers both bits, so a full bind and a
 * new stamp take the same path.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvera.android.torvera_tv.core.data.model.StampSet;

import app.ui.ViewBindingsKt;

public final class StampSetBinding2 extends StampSetBinding {
    public final ImageView stampImage;
    public long dirtyFlags;

    public StampSetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so nothing here is observed.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below narrows them to 2.
        this.dirtyFlags = -1L;
        // Two slots, the root and the image, both found by tag with no id map.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.stampImage = (ImageView) bindings[1];
        this.stampImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setStamp made during the bind is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StampSet stampSet = this.mStamp;
        long jDirtyFlags = dirtyFlags & 3;
        String stampUrl = null;
        // A null stamp leaves the URL null, and loadImage is still called with that null.
        if (jDirtyFlags != 0 && stampSet != null) {
            stampUrl = stampSet.getIconImageUrl();
        }
        if (jDirtyFlags != 0) {
            ViewBindingsKt.loadImage(this.stampImage, stampUrl, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object referrer, int fieldId) {
        return false;
    }

    @Override
    public final void setStamp(StampSet stampSet) {
        this.mStamp = stampSet;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Id 60 is the one setVariable accepts for the stamp.
        notifyPropertyChanged(60);
        requestRebind();
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 60) {
            setStamp((StampSet) variable);
            return true;
        }
        return false;
    }
}
