package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvera.android.torvera_tv.R;

import app.text.StringBuilders;
import app.ui.ViewBindingsKt;

/**
 * Player controls shown in a fixed idle state. No setter exists, so only Q triggers K.
 */
public final class PlayerControlsBinding2 extends PlayerControlsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skipNextButton, 7);
        sViewsWithIds.put(R.id.skipPrevButton, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }

    public long mDirtyFlags;

    public PlayerControlsBinding2(Object bindingComponent, View root, TextView titleText, ImageButton rewindButton, ImageView thumbnail, TextView currentTimeText, ImageButton forwardButton, TextView totalTimeText) {
        super(bindingComponent, root, titleText, rewindButton, thumbnail, currentTimeText, forwardButton, totalTimeText);
    }

    @Override
    public final void K() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String text = null;

        // Mask 3 covers 0x1 and 0x2. Q sets 0x2, so this block runs on every full rebind.
        long dirtyFlagsTemp3 = dirtyFlags & 3;
        if (dirtyFlagsTemp3 != 0) {
            // The title is built from a string resource.
            text = StringBuilders.of(null).append(this.titleText.getResources().getString(2132017574)).toString();
        }

        if (dirtyFlagsTemp3 != 0) {
            T1.c_2.a(this.titleText, text);
            ((ImageButton)this.rewindButton).setEnabled(false);
            ViewBindingsKt.loadImage((ImageView)this.thumbnail, null, null);
            T1.c_2.a(this.currentTimeText, null);
            ((ImageButton)this.forwardButton).setEnabled(false);
            T1.c_2.a(this.totalTimeText, null);
            // When the check passes, the buttons are also made fully transparent at alpha 0.
            if ((S1.g_2.B >= 11)) {
                ((ImageButton)this.rewindButton).setAlpha(0.0F);
                ((ImageButton)this.forwardButton).setAlpha(0.0F);
            }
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
