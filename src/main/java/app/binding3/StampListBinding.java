/*
 * Abstract binding for a stamp list screen. It holds a button, two progress bars, two recycler
 * views, a message text and a footer, plus a StampDialogFragment and a StampViewModel that the
 * subclass binds to those views.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.live.stamp.StampDialogFragment;
import app.live.stamp.StampViewModel;

public abstract class StampListBinding extends ViewDataBinding {

    public static final int sNoLayoutId = 0;

    public final ImageButton mButton;
    public final View mFooterView;
    public final TextView mMessageText;
    public final ProgressBar mProgressLoading;
    public final ProgressBar mProgressMore;
    public final RecyclerView mRecyclerView;
    public final RecyclerView mSecondRecyclerView;

    public StampDialogFragment mStampViewModel;
    public StampViewModel mViewModel;

    // region Binding Creation
    public StampListBinding(Object component, View root, final ImageButton button,
            final ProgressBar progressLoading, final ProgressBar progressMore,
            final RecyclerView recyclerView, final RecyclerView secondRecyclerView,
            final TextView messageText, final View footerView) {

        // Reserves five local field slots, ids 0 to 4, for the LiveData values the implementation
        // observes.
        super(component, root, 5);
        this.mButton = button;
        this.mProgressLoading = progressLoading;
        this.mProgressMore = progressMore;
        this.mRecyclerView = recyclerView;
        this.mSecondRecyclerView = secondRecyclerView;
        this.mMessageText = messageText;
        this.mFooterView = footerView;
    }
    // endregion

    public StampDialogFragment getStampViewModel() {
        return mStampViewModel;
    }

    public StampViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the value and schedule a rebind. The getters above only return the
     * stored references.
     */
    public abstract void setStampViewModel(StampDialogFragment model);

    public abstract void setViewModel(StampViewModel model);

}
