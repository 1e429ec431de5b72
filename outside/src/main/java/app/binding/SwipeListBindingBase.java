package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ButtonTextBinding;
import purchasehistory.EcPurchaseHistoryFragment;
import purchasehistory.PurchaseHistoryListState;

public abstract class SwipeListBindingBase extends S1.g_2 {
    public static final int NO_ID = 0;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ButtonTextBinding retryLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public PurchaseHistoryListState state;
    public EcPurchaseHistoryFragment viewModel;

    public abstract void setViewModel(EcPurchaseHistoryFragment viewModel);

    public abstract void setState(PurchaseHistoryListState state);

    public SwipeListBindingBase(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView emptyText, ButtonTextBinding retryLayout) {
        // Five observable slots. Slot 0 is the retry layout, and slots 1 to 4 are the four state
        // values SwipeListBinding passes to a0().
        super(5, view, obj);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.retryLayout = retryLayout;
    }
}
