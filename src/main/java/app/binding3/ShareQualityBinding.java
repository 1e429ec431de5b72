/*
 * Binds a two-option row to a ShareCallbacks object. Clicks on the two containers reach
 * onItemClick through IndexedClickListener, and the id picks which option number is passed to
 * onOption. setCallbacks and setVariable store the callbacks, and the listeners are attached on
 * the full-rebind pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torvera.android.torvera_tv.R;

import app.share.ShareCallbacks;
import app.ui.listener.IndexedClickListener;

import timber.log.Timber;

/**
 * Dirty bits: 0x1 is set when callbacks change and 0x2 asks for a full rebind. executeBindings acts only on 0x2,
 * because the click handler reads callbacks at the moment of the click.
 */
public final class ShareQualityBinding extends FramedContainerBindingBase implements IndexedClickListener.OnItemClickCallback {
    public long mDirtyFlags;
    public final IndexedClickListener mCallback3;
    public final IndexedClickListener mCallback2;
    public static final SparseIntArray sViewsWithIds;

    public ShareQualityBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 and 2 are the two containers handed to the base class, and
        // 3 to 6 are the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, ShareQualityBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ShareQualityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        // Every bit starts set, but invalidateAll at the end of the constructor overwrites this with 2.
        this.mDirtyFlags = -1;
        final ImageView imageView = (ImageView) bindings[5];
        final ImageView imageView2 = (ImageView) bindings[3];
        final TextView textView = (TextView) bindings[6];
        final TextView textView2 = (TextView) bindings[4];
        // Clears the tags mapBindings used to locate these views.
        this.leftContainer.setTag((Object) null);
        this.rightContainer.setTag((Object) null);

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        this.setRootTag(root);
        // Id 1 is attached to rightContainer and id 2 to leftContainer in executeBindings. These ids must match
        // the cases in onItemClick.
        this.mCallback3 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int p1, Object p0, int p2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change made during binding for the next
            // pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.leftContainer.setOnClickListener(this.mCallback2);
            this.rightContainer.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void onItemClick(final int n) {
        // With no callbacks set, the click is ignored. Id 1 logs and sends option 1, id 2 logs and
        // sends option 2, and any other id does nothing.
        switch (n) {
            case 1: {
                final ShareCallbacks callbacks = this.callbacks;
                if (callbacks != null) {
                    Timber.d("onClickShare");
                    callbacks.onOption(1);
                    break;
                }
                break;
            }
            case 2: {
                final ShareCallbacks callbacks2 = this.callbacks;
                if (callbacks2 != null) {
                    Timber.d("onClickQuality");
                    callbacks2.onOption(2);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void setCallbacks(final ShareCallbacks callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 23 is also the id setVariable accepts, so both routes store the callbacks the same way.
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_022d, 3);
        // Maps four view ids to slots 3 to 6, which the constructor reads only into locals.
        ShareQualityBinding.sViewsWithIds.put(R.id.view_0426, 4);
        ShareQualityBinding.sViewsWithIds.put(R.id.view_022a, 5);
        ShareQualityBinding.sViewsWithIds.put(R.id.view_041d, 6);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 23) {
            // Id 23 must carry a ShareCallbacks; any other type fails with ClassCastException, and
            // any other id returns false.
            setCallbacks((ShareCallbacks) variable);
            return true;
        }
        return false;
    }
}
