package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import D6.IndexedClickListener;
import J6.NavArgs;
import o7.ResultFragment;

public final class ResultDialogBinding extends AbstractViewModelBinding implements IndexedClickListener.OnItemClickCallback {

    public final IndexedClickListener acceptHandler;
    public long dirtyFlags = -1L;

    public final IndexedClickListener dismissHandler;

    /**
     * Keys are view resource ids and values are indices into the seven-slot bindings array. Slots
     * 0 and 1 are not listed and are typed directly in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131427583, 2);
        VIEW_IDS.put(2131428423, 3);
        VIEW_IDS.put(2131427628, 4);
        VIEW_IDS.put(2131428241, 5);
        VIEW_IDS.put(2131427872, 6);
    }

    public ResultDialogBinding(S1.c_2 bindingComponent, View root) {
        this(bindingComponent, root, S1.g_2.S(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private ResultDialogBinding(S1.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (ConstraintLayout) bindings[0]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        TextView textView = (TextView) bindings[4];
        ImageView imageView = (ImageView) bindings[6];
        Space space = (Space) bindings[5];
        TextView textView2 = (TextView) bindings[3];
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        Z(root);
        // Callback id 2 is the button's accept path and 1 is the root layout's dismiss path.
        // onItemClick branches on these numbers.
        this.acceptHandler = new IndexedClickListener(this, 2);
        this.dismissHandler = new IndexedClickListener(this, 1);
        Q();
    }

    @Override
    public final void K() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on bit 2, the full bind from Q. setViewModel sets bit 1,
        // which K ignores. This works because onItemClick reads viewModel when the click happens.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.acceptHandler);
            this.rootLayout.setOnClickListener(this.dismissHandler);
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
            this.dirtyFlags = 2;
        }
        V();
    }

    @Override
    public final boolean T(Object referrer, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int callbackId) {
        ResultFragment resultFragment;
        // A root tap only calls v().U(), while the button first sends the result. If viewModel is
        // null, both clicks do nothing.
        if (callbackId == 1) {
            ResultFragment resultFragment2 = this.viewModel;
            if (resultFragment2 != null) {
                resultFragment2.v().U();
            }
        } else if (callbackId == 2 && (resultFragment = this.viewModel) != null) {
            // Hands the result back under the request key from the fragment's arguments, then closes.
            String requestKey = ((NavArgs.ResultArgs) resultFragment.args.getValue()).requestKey;
            Boolean result = Boolean.TRUE;
            Ef.w_2.g(resultFragment, requestKey, C1.d_2.a(new sd.h_2<>("result", result)));
            resultFragment.v().U();
        }
    }

    @Override
    public final void setViewModel(ResultFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        F(23);
        V();
    }
}
