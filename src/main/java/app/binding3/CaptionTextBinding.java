/*
 * Fills one TextView from a LiveStamp through the data binding cycle. setCaption, or setVariable
 * with id 40, stores the stamp, sets flag 1 and requests a rebind, while invalidateAll sets flag
 * 2. executeBindings then writes the caption when either flag is pending.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torvera.android.torvera_tv.R;

import app.live.LiveStamp;

public final class CaptionTextBinding extends CaptionBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.view_0220, 2);
    }

    public CaptionTextBinding(Object bindingComponent, View root, TextView captionView) {
        super(bindingComponent, root, captionView);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base passes zero local fields, so nothing is observed and no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    public final void setCaption(LiveStamp Caption) {
        this.mCaption = Caption;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the same lock means a setter that runs during this pass
            // leaves its flag for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveStamp loggedBoolean = this.mCaption;
        CaptionTextBinding captionTextBinding = this;
        if ((dirtyFlags & 3) != 0) {
            TextView view = captionTextBinding.captionView;
            // Without a stamp the text is cleared to null; with one, the user name fills the
            // stamp_caption format string.
            view.setText(loggedBoolean != null ? view.getContext().getString(R.string.stamp_caption, loggedBoolean.getUserName()) : null);
        }
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 40) {
            setCaption((LiveStamp) variable);
            return true;
        }
        return false;
    }
}
