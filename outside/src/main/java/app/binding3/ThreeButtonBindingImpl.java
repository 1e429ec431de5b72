package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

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
        // Indexes 4 to 10 come after the root (0) and the buttons (1 to 3), filling the 11 slots
        // requested in the constructor. An id must not appear twice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_v, 4);
        sViewsWithIds.put(R.id.divider_h_1, 5);
        sViewsWithIds.put(R.id.txt_show_article, 6);
        sViewsWithIds.put(2131428462, 7);
        sViewsWithIds.put(R.id.dialog_divider, 8);
        sViewsWithIds.put(R.id.gap, 9);
        sViewsWithIds.put(R.id.img_close_icon, 10);
    }

    public ThreeButtonBindingImpl(S1.c_2 dataBindingComponent, View root) {

        Object[] objects = S1.g_2.S(dataBindingComponent, root, 11, null, sViewsWithIds);
        // Slot 3 becomes the second button and slot 2 the third, so the array order differs from
        // the field order.
        super(dataBindingComponent, root, ((Button) (objects[1])),
                ((Button) (objects[3])), ((Button) (objects[2])));
        mDirtyFlags = -1L;
        this.mFirstButton.setTag(null);
        this.mSecondButton.setTag(null);
        this.mThirdButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        Z(root);
        // Listener ids do not follow field names: mCallback1 carries 3, mCallback2 carries 1 and
        // mCallback3 carries 2.
        mCallback1 = new IndexedClickListener(this, 3);
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 2);
        Q();
    }

    /**
     * Listeners are attached only on a full rebind (0x2). Setting a view model (0x1) needs no
     * rebind, because each click reads mViewModel when it happens.
     */
    @Override public final void K() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // As wired here, the first button sends result 1, the second sends 3 and the third
            // sends 2.
            this.mFirstButton.setOnClickListener(this.mCallback2);
            this.mSecondButton.setOnClickListener(this.mCallback1);
            this.mThirdButton.setOnClickListener(this.mCallback3);
        }
    }

    @Override public final boolean O() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override public final void Q() {

        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        V();
    }

    @Override public final boolean T(Object object, int localFieldId, int fieldId) {

        return false;
    }

    //region Listener
    @Override public final void onItemClick(int viewModel) {

        // Each case passes the dialog's request key and a "result" entry equal to the listener id.
        // With no view model the click is dropped.
        switch (viewModel) {
            case 1: {
                LiveEndedDialogFragment model = mViewModel;
                if (model != null) {
                    String requestKey = model.args.getValue().requestKey;
                    Ef.w_2.g(model, requestKey, C1.d_2.a(new sd.h_2<>("result", 1)));
                }
                break;
            }
            case 2: {
                LiveEndedDialogFragment model = mViewModel;
                if (model != null) {
                    String requestKey = model.args.getValue().requestKey;
                    Ef.w_2.g(model, requestKey, C1.d_2.a(new sd.h_2<>("result", 2)));
                }
                break;
            }
            case 3: {
                LiveEndedDialogFragment model = mViewModel;
                if (model != null) {
                    String requestKey = model.args.getValue().requestKey;
                    Ef.w_2.g(model, requestKey, C1.d_2.a(new sd.h_2<>("result", 3)));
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
        F(23);
        V();
    }

}
