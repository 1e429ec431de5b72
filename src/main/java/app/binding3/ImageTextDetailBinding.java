/*
 * Binding for the image-and-text layout with no variables. Each full rebind loads a null image
 * with progress and sets null text. Only invalidateAll sets a bit, 0x2, so every other pass does
 * nothing.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewBindingsKt;

public final class ImageTextDetailBinding extends ImageTextBinding {

    public long mDirtyFlags;

    public ImageTextDetailBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
        super(bindingComponent, root, imageView, textView);
    }

    @Override
    public final void executeBindings() {
        String contentDescription = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 is 0x1|0x2; invalidateAll's 0x2 gives 0x2 & 3 = 2, so the block runs.
        long dirtyFlagsTemp = dirtyFlags & 3;
        if (dirtyFlagsTemp != 0) {
            // contentDescription is never assigned, so the image call always gets null.
            ViewBindingsKt.loadImageWithProgress(this.imageView, contentDescription, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
