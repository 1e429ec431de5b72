package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewBindingsKt;

/**
 * Image and text binding with no inputs. Each rebind shows a null image and null text.
 */
public final class ImageTextDetailBinding extends ImageTextBinding {

    public long mDirtyFlags;

    public ImageTextDetailBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
        super(bindingComponent, root, imageView, textView);
    }

    @Override
    public final void K() {
        String contentDescription = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 covers 0x1 and 0x2. Q sets 0x2, so this block runs on a full rebind.
        long dirtyFlagsTemp = dirtyFlags & 3;
        if (dirtyFlagsTemp != 0) {
            // contentDescription is always null here, so the image gets null.
            ViewBindingsKt.loadImageWithProgress(this.imageView, contentDescription, null, null);
            T1.c_2.a(textView, null);
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Q() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        V();
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
