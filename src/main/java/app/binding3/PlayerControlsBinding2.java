/*
 * Puts the player controls into one fixed state on each full rebind. The title shows a string
 * resource, the rewind and forward buttons are disabled and made transparent, the thumbnail gets a
 * null image and both time texts are cleared. invalidateAll sets bit 0x2, which the single mask in
 * executeBindings covers; onFieldChange and setVariable accept nothing.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvera.android.torvera_tv.R;

import app.ui.ViewBindingsKt;

/**
 * Player controls shown in a fixed idle state. No setter exists, so only invalidateAll triggers
 * executeBindings.
 */
public final class PlayerControlsBinding2 extends PlayerControlsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three views with ids but no bindings take slots 7 to 9.
        sViewsWithIds.put(R.id.skipNextButton, 7);
        sViewsWithIds.put(R.id.skipPrevButton, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }

    public long mDirtyFlags;

    public PlayerControlsBinding2(Object bindingComponent, View root, TextView titleText, ImageButton rewindButton, ImageView thumbnail, TextView currentTimeText, ImageButton forwardButton, TextView totalTimeText) {
        super(bindingComponent, root, titleText, rewindButton, thumbnail, currentTimeText, forwardButton, totalTimeText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String text = null;

        // Mask 3 covers 0x1 and 0x2. invalidateAll sets 0x2, so this block runs on every full rebind.
        long dirtyFlagsTemp3 = dirtyFlags & 3;
        if (dirtyFlagsTemp3 != 0) {
            // A builder with a single append yields the resource string unchanged; the string is
            // read from the title view's resources.
            text = new StringBuilder().append(this.titleText.getResources().getString(R.string.recipe_card_title)).toString();
        }

        if (dirtyFlagsTemp3 != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
            ((ImageButton)this.rewindButton).setEnabled(false);
            ViewBindingsKt.loadImage((ImageView)this.thumbnail, null, null);
            TextViewBindingAdapter.setText(this.currentTimeText, null);
            ((ImageButton)this.forwardButton).setEnabled(false);
            TextViewBindingAdapter.setText(this.totalTimeText, null);
            // View.setAlpha exists from API level 11, so the check keeps older platforms from
            // calling it. At alpha 0 the disabled buttons are invisible but still take up their
            // layout space.
            if ((android.os.Build.VERSION.SDK_INT >= 11)) {
                ((ImageButton)this.rewindButton).setAlpha(0.0F);
                ((ImageButton)this.forwardButton).setAlpha(0.0F);
            }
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
