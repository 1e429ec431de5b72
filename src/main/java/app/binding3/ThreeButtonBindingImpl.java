/*
 * Wires the three buttons of a dialog to fragment results. The constructor maps eleven views and
 * builds three click listeners with ids 1 to 3, and invalidateAll makes the first executeBindings
 * attach them. On a click, onItemClick reads the request key from the fragment's arguments and
 * sets a fragment result whose "result" entry is the listener's id.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

import com.torvera.android.torvera_tv.R;

import app.ui.listener.IndexedClickListener;
import app.subscription.ui.LiveEndedDialogFragment;

public final class ThreeButtonBindingImpl extends ThreeButtonBinding
        implements IndexedClickListener.OnItemClickCallback
{

    public static final SparseIntArray sViewsWithIds;

    public final IndexedClickListener mCallback1;

    public final IndexedClickListener mCallback2;
    public final IndexedClickListener mCallback3;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_v, 4);
        sViewsWithIds.put(R.id.divider_h_1, 5);
        sViewsWithIds.put(R.id.txt_show_article, 6);
        sViewsWithIds.put(2131428462, 7);
        sViewsWithIds.put(R.id.dialog_divider, 8);
        sViewsWithIds.put(R.id.gap, 9);
        sViewsWithIds.put(R.id.img_close_icon, 10);
    }

    public ThreeButtonBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Eleven views are mapped. Slots 1, 3 and 2 hold the first, second and third buttons, and
        // slots 4 to 10 are the id-only views listed in sViewsWithIds.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, null, sViewsWithIds));
    }

    private ThreeButtonBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, ((Button) (objects[1])),
                ((Button) (objects[3])), ((Button) (objects[2])));
        mDirtyFlags = -1L;
        this.mFirstButton.setTag(null);
        this.mSecondButton.setTag(null);
        this.mThirdButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(root);
        // As wired in executeBindings, the first button gets id 1, the second id 3 and the third
        // id 2.
        mCallback1 = new IndexedClickListener(this, 3);
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Listeners are attached only on full invalidation (0x2). setViewModel sets 0x1 and needs
        // no rebind here, because onItemClick reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mFirstButton.setOnClickListener(this.mCallback2);
            this.mSecondButton.setOnClickListener(this.mCallback1);
            this.mThirdButton.setOnClickListener(this.mCallback3);
        }
    }

    @Override public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override public final void invalidateAll() {

        synchronized (this) {
            // Assignment replaces the -1 set in the constructor, leaving just 0x2 for the first
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    //region Listener
    @Override public final void onItemClick(int viewModel) {

        // Each id runs the same steps with its own number. For example, the second button's
        // listener (id 3) sends result 3.
        switch (viewModel) {
            case 1: {
                LiveEndedDialogFragment model = mViewModel;
                // With no fragment set, the click is ignored.
                if (model != null) {
                    // The arguments must be SpecialTimeFinishParams, or the cast throws
                    // ClassCastException. Their request key selects which result listener receives
                    // the bundle.
                    String requestKey = ((app.deeplink.NavigationParams.SpecialTimeFinishParams) model.getArgsLazy().getValue()).getRequestKey();
                    FragmentKt.setFragmentResult(model, requestKey, BundleKt.bundleOf(new Pair<>("result", 1)));
                }
                break;
            }
            case 2: {
                LiveEndedDialogFragment model = mViewModel;
                if (model != null) {
                    String requestKey = ((app.deeplink.NavigationParams.SpecialTimeFinishParams) model.getArgsLazy().getValue()).getRequestKey();
                    FragmentKt.setFragmentResult(model, requestKey, BundleKt.bundleOf(new Pair<>("result", 2)));
                }
                break;
            }
            case 3: {
                LiveEndedDialogFragment model = mViewModel;
                if (model != null) {
                    String requestKey = ((app.deeplink.NavigationParams.SpecialTimeFinishParams) model.getArgsLazy().getValue()).getRequestKey();
                    FragmentKt.setFragmentResult(model, requestKey, BundleKt.bundleOf(new Pair<>("result", 3)));
                }
                break;
            }
        }
    }
    //endregion

    @Override public final void setViewModel(LiveEndedDialogFragment model) {

        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        // Only id 23 is accepted.
        if (23 == variableId) {
            setViewModel((LiveEndedDialogFragment) variable);
            return true;
        }
        return false;
    }
}
