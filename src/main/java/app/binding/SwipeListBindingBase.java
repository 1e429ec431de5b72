/*
 * Base binding for the pull-to-refresh purchase-history list. It holds the list, the refresh
 * layout, the empty text and the included retry binding, plus the state and fragment variables
 * whose setters SwipeListBinding implements. Five observable local fields are reserved, matching
 * ids 0 to 4 in SwipeListBinding's onFieldChange.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonTextBinding;
import purchasehistory.EcPurchaseHistoryFragment;
import purchasehistory.PurchaseHistoryViewModel3;

public abstract class SwipeListBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ButtonTextBinding retryLayout;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Protected so the subclass reads it directly in executeBindings; the getter only returns it.
     */
    protected PurchaseHistoryViewModel3 state;
    protected EcPurchaseHistoryFragment viewModel;

    public abstract void setViewModel(EcPurchaseHistoryFragment viewModel);

    public abstract void setState(PurchaseHistoryViewModel3 state);

    public PurchaseHistoryViewModel3 getState() {
        return state;
    }

    public EcPurchaseHistoryFragment getViewModel() {
        return viewModel;
    }

    public SwipeListBindingBase(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView emptyText, ButtonTextBinding retryLayout) {
        super(obj, view, 5);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.retryLayout = retryLayout;
    }
}
