/*
 * Binds the studio view description dialog layout to a StudioViewDescriptionFragment. The
 * constructor builds two IndexedClickListener handlers, with callback ids 2 and 1 and this binding
 * as the callback. executeBindings attaches them on a full bind to the action button and the root
 * layout. A click reaches onItemClick with its id, which reads the current viewModel at that
 * moment, so setViewModel only stores the fragment and never rewires the listeners.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.listener.IndexedClickListener;
import com.torvera.android.torvera_tv.ui.studio_view.StudioViewDescriptionFragment;

public final class ResultDialogBinding extends AbstractViewModelBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Id 2, on the action button: submits the result and closes.
     */
    public final IndexedClickListener acceptHandler;
    public long dirtyFlags = -1L;

    /**
     * Id 1, on the root layout: only closes.
     */
    public final IndexedClickListener dismissHandler;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Untagged views are found by id and placed in slots 2 to 6.
        VIEW_IDS.put(2131427583, 2);
        VIEW_IDS.put(2131428423, 3);
        VIEW_IDS.put(2131427628, 4);
        VIEW_IDS.put(2131428241, 5);
        VIEW_IDS.put(2131427872, 6);
    }

    public ResultDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private ResultDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the action button and slot 0 the root layout.
        super(bindingComponent, root, (Button) bindings[1], (ConstraintLayout) bindings[0]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        TextView textView = (TextView) bindings[4];
        ImageView imageView = (ImageView) bindings[6];
        Space space = (Space) bindings[5];
        TextView textView2 = (TextView) bindings[3];
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 come back as the callbackId of onItemClick.
        this.acceptHandler = new IndexedClickListener(this, 2);
        this.dismissHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 (full bind) is checked. The handlers never change, so a new fragment needs no
        // rebinding of listeners.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.acceptHandler);
            this.rootLayout.setOnClickListener(this.dismissHandler);
        }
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
            // Bit 2 is the only bit executeBindings reads.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object referrer, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int callbackId) {
        StudioViewDescriptionFragment resultFragment;
        // With a null viewModel, either click does nothing.
        if (callbackId == 1) {
            StudioViewDescriptionFragment resultFragment2 = this.viewModel;
            if (resultFragment2 != null) {
                resultFragment2.close();
            }
        } else if (callbackId == 2 && (resultFragment = this.viewModel) != null) {
            // Hands the result back under the request key from the fragment's arguments, then closes.
            resultFragment.submitResultAndClose();
        }
    }

    @Override
    public final void setViewModel(StudioViewDescriptionFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 starts a rebind pass, but executeBindings has no step for it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    // Variables by their BR ids (the id the setter notifies)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 23) {
            setViewModel((StudioViewDescriptionFragment) variable);
            return true;
        }
        return false;
    }
}
