/*
 * Base binding for a pull-to-refresh product list. The toolbar and empty-state included bindings,
 * the RecyclerView and the SwipeRefreshLayout are fixed at construction, while the list model and
 * refresh model are variables set through the abstract setters. CartRefreshBinding is the shown
 * subclass that turns model changes into view updates.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ButtonTextBinding;
import app.binding2.EcProductCartButtonBinding;
import app.shop.ShopFragment2;
import app.shop.ShopViewModel;
import com.torvera.android.torvera_tv.R;

public abstract class AbstractRefreshableListBinding extends ViewDataBinding {
    public ShopFragment2 mListModel;
    public ShopViewModel mRefreshModel;
    public final EcProductCartButtonBinding mToolbar;
    public final ButtonTextBinding mEmptyState;
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mRefreshLayout;
    
    public abstract void setListModel(final ShopFragment2 p0);

    public abstract void setRefreshModel(final ShopViewModel p0);

    /** The shop list's layout (fragment_shop), as the generated binding inflates it. */
    public static AbstractRefreshableListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the result is cast to this type on return. If
        // fragment_shop's generated binding were a different class, the call would fail with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shop, root, attachToRoot);
    }
    
    public AbstractRefreshableListBinding(final Object o, final View view, final EcProductCartButtonBinding mToolbar, final RecyclerView mRecyclerView, final SwipeRefreshLayout mRefreshLayout, final ButtonTextBinding mEmptyState) {
        // Four observable slots, ids 0 to 3, which CartRefreshBinding's onFieldChange handles.
        super(o, view, 4);
        this.mToolbar = mToolbar;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.mEmptyState = mEmptyState;
    }
}
