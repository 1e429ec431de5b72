package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvera.android.torvera_tv.core.data.model.StampSet;

import app.ui.ViewBindingsKt;

public final class StampSetBinding2 extends StampSetBinding {
    public final ImageView stampImage;
    public long dirtyFlags;

    public StampSetBinding2(S1.c_2 bindingComponent, View root) {
        super(0, root, bindingComponent);
        // -1 marks every bit dirty. Q at the end of the constructor overwrites it with 2.
        this.dirtyFlags = -1L;
        Object[] bindings = S1.g_2.S(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.stampImage = (ImageView) bindings[1];
        this.stampImage.setTag(null);
        Z(root);
        Q();
    }

    @Override
    public final void K() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StampSet stampSet = this.mStamp;
        // Bit 1 comes from setStamp and bit 2 from Q. Either one reloads the image.
        long jDirtyFlags = dirtyFlags & 3;
        String stampUrl = null;
        // A null stamp leaves the URL null, and loadImage is still called with that null.
        if (jDirtyFlags != 0 && stampSet != null) {
            stampUrl = stampSet.iconImageUrl;
        }
        if (jDirtyFlags != 0) {
            ViewBindingsKt.loadImage(this.stampImage, stampUrl, null);
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void Q() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1. K reloads on bit 2 anyway, so
            // the stamp still binds.
            this.dirtyFlags = 2;
        }
        V();
    }

    @Override
    public final boolean T(Object referrer, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void setStamp(StampSet stampSet) {
        this.mStamp = stampSet;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        F(60);
        V();
    }
}
