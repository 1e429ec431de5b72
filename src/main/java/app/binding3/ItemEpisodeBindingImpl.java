/*
 * Concrete episode row binding with no variables. setVariable and onFieldChange return false, so
 * invalidateAll is the only shown source of dirty bits, and it sets just 0x20. Every view group's
 * mask contains 0x20, so each pass after invalidateAll resets the row: both texts become null, the
 * click listener is removed, the thumbnail is made visible and the other visibility views are
 * handed null.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ViewBindingsKt;

public final class ItemEpisodeBindingImpl extends ItemEpisodeBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131428433, 8);
    }

    public ItemEpisodeBindingImpl(Object bindingComponent, View root, View container, ImageView thumbnail, ImageView playIcon,
            TextView title, TextView subtitle, ImageView badge, ConstraintLayout rootLayout) {
        super(bindingComponent, root, container, thumbnail, playIcon, title, subtitle, badge, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        // Assigning instead of OR-ing loses nothing here, because 0x20 is the only bit this class
        // ever sets.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The masks 0x21, 0x22, 0x24, 0x28 and 0x30 each include 0x20, so with flags 0x20 all five
        // come out non-zero.
        long badgeFlags = 0x21L & dirtyFlags;
        long subtitleFlags = 0x22L & dirtyFlags;
        long visibilityFlags = 0x24L & dirtyFlags;
        // safeUnbox(null) is false, so the thumbnail gets true whenever its group runs; the false
        // value only appears when the block below is skipped.
        boolean thumbnailVisible = visibilityFlags != 0L ? !androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null) : false;
        long clickFlags = 0x28L & dirtyFlags;
        long titleFlags = dirtyFlags & 0x30L;
        if (visibilityFlags != 0L) {
            ViewBindingsKt.setVisibleIfTrue(this.container, null);
            ViewBindingsKt.setVisibleIfTrue(this.thumbnail, thumbnailVisible);
            ViewBindingsKt.setVisibleIfTrue(this.playIcon, null);
            ViewBindingsKt.setVisibleIfTrue(this.title, null);
        }
        if (titleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, null);
        }
        if (subtitleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, null);
        }
        if (badgeFlags != 0L) {
            ViewBindingsKt.setVisibleIfTrue(this.badge, null);
        }
        if (clickFlags != 0L) {
            this.rootLayout.setOnClickListener(null);
        }
    }
    /**
     * Read and written under synchronized(this) in invalidateAll, hasPendingBindings and
     * executeBindings.
     */
    public long dirtyFlags;

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
