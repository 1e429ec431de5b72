/*
 * Binds a pull-to-refresh purchase-history list screen to two variables. The first is a
 * PurchaseHistoryViewModel3 state, whose four MutableLiveData drive the list, the empty text, the
 * retry layout and the refresh spinner. The second is an EcPurchaseHistoryFragment, read only when
 * the refresh or retry callbacks fire. Setters and LiveData changes OR bits into dirtyFlags and
 * request a rebind; executeBindings swaps the flags out and updates only the views whose masks
 * match. The included retry layout is a child binding: it shares the lifecycle owner, invalidation
 * and pending check, and it is executed at the end of every pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ViewBindingsKt;
import app.binding2.ButtonTextBinding;
import app.ui.listener.IndexedClickListener;
import app.ui.listener.RefreshListenerAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torvera.android.torvera_tv.R;
import purchasehistory.EcPurchaseHistoryFragment;
import purchasehistory.PurchaseHistoryViewModel3;

public final class SwipeListBinding extends SwipeListBindingBase implements RefreshListenerAdapter.RefreshCallback, IndexedClickListener.OnItemClickCallback {

    // The retry view is included from the view_retry layout
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    public final IndexedClickListener callback;
    // Bit set of pending binding changes
    public long dirtyFlags = -1;
    public final RefreshListenerAdapter refreshCallback;

    /**
     * Bits: 1 retry layout, 2 isLoadingMore, 4 showEmptyState, 8 isRefreshing, 16 canLoadMore, 32
     * view model, 64 state, 128 full invalidation. Each view's mask pairs its LiveData bit with 64
     * and 128, because a new state or a full refresh must re-read every value.
     */
    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchaseHistoryViewModel3 state = this.state;
        boolean refreshing = false;
        Boolean showRetry;
        Boolean showEmpty;
        Boolean showList;
        // 222 is the union of the four LiveData bits with 64 and 128. When none of them is set, no
        // LiveData is read and all values stay null or false.
        if ((dirty & 222) != 0) {
            if ((dirty & 194) != 0) {
                MutableLiveData<Boolean> isLoadingMore;
                if (state != null) {
                    isLoadingMore = state.isLoadingMore();
                } else {
                    isLoadingMore = null;
                }
                // Registering under local field 1 makes a later isLoadingMore change come back
                // through onFieldChange with id 1, which raises bit 2. Passing null drops any
                // earlier registration, so a null state stops observing the old one.
                updateLiveDataRegistration(1, isLoadingMore);
                if (isLoadingMore != null) {
                    showRetry = isLoadingMore.getValue();
                } else {
                    showRetry = null;
                }
            } else {
                showRetry = null;
            }
            if ((dirty & 196) != 0) {
                MutableLiveData<Boolean> showEmptyState;
                if (state != null) {
                    showEmptyState = state.getShowEmptyState();
                } else {
                    showEmptyState = null;
                }
                updateLiveDataRegistration(2, showEmptyState);
                if (showEmptyState != null) {
                    showEmpty = showEmptyState.getValue();
                } else {
                    showEmpty = null;
                }
            } else {
                showEmpty = null;
            }
            if ((dirty & 200) != 0) {
                MutableLiveData<Boolean> isRefreshing;
                if (state != null) {
                    isRefreshing = state.isRefreshing();
                } else {
                    isRefreshing = null;
                }
                updateLiveDataRegistration(3, isRefreshing);
                // safeUnbox turns a missing value or a null LiveData into false, so the spinner is
                // turned off when there is no state.
                refreshing = ViewDataBinding.safeUnbox(isRefreshing != null ? isRefreshing.getValue() : null);
            }
            if ((dirty & 208) != 0) {
                MutableLiveData<Boolean> canLoadMore;
                if (state != null) {
                    canLoadMore = state.getCanLoadMore();
                } else {
                    canLoadMore = null;
                }
                updateLiveDataRegistration(4, canLoadMore);
                if (canLoadMore != null) {
                    showList = canLoadMore.getValue();
                } else {
                    showList = null;
                }
            } else {
                showList = null;
            }
        } else {
            refreshing = false;
            showRetry = null;
            showEmpty = null;
            showList = null;
        }
        // 208 is 16+64+128; the list's visibility follows canLoadMore's value, which may be null.
        if ((dirty & 208) != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.recyclerView, showList);
        }
        // Bit 128 comes only from invalidateAll, so the listeners and the root tag are attached
        // once per full refresh, not on every change.
        if ((dirty & 128) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.refreshCallback);
            this.retryLayout.setClickListener(this.callback);
            ButtonTextBinding retryLayout = this.retryLayout;
            ListWriter.setTag(getRoot(), 2132017298, retryLayout);
        }
        if ((dirty & 200) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((dirty & 196) != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.emptyText, showEmpty);
        }
        if ((dirty & 194) != 0) {
            this.retryLayout.setVisible(showRetry);
        }
        // The included retry layout runs last, after its visibility and listener were set, so its
        // own pending changes apply in the same pass.
        executeBindingsOn(this.retryLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.retryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops earlier bits, but 128 lies in every mask, so every
            // value is re-read anyway.
            this.dirtyFlags = 128;
        }
        this.retryLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Local ids match the registration indices used in executeBindings. 0 goes to the retry
     * layout, 1 is isLoadingMore (bit 2), 2 showEmptyState (bit 4), 3 isRefreshing (bit 8) and 4
     * canLoadMore (bit 16). Only fieldId 0 marks a bit; any other fieldId returns false and causes
     * no rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeRetryLayout(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelRefreshing(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelItems(fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelError(fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.retryLayout.setLifecycleOwner(lifecycleOwner);
    }

    public SwipeListBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a six-slot array. Slots 0 and 2 are ConstraintLayouts, 1 the
        // SwipeRefreshLayout, 3 the RecyclerView, 4 the empty text and 5 the included retry
        // binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, null));
    }

    private SwipeListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1], (TextView) bindings[4], (ButtonTextBinding) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.emptyText.setTag(null);
        ViewDataBinding retryBinding = this.retryLayout;
        if (retryBinding != null) {
            setContainedBinding(retryBinding);
        }
        setRootTag(view);
        this.callback = new IndexedClickListener(this, 2);
        this.refreshCallback = new RefreshListenerAdapter(this);
        // The field initializer set dirtyFlags to -1; this replaces it with 128, so the first pass
        // reads every value.
        invalidateAll();
    }

    static {
        // The retry include sits inside the view at slot 2 and is stored at binding slot 5,
        // matching the cast in the constructor.
        includedLayouts.setIncludes(2, new String[]{"view_retry"}, new int[]{5}, new int[]{2131624297});
    }

    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ec_purchase_history, parent, attachToParent);
    }

    /**
     * A pull on the list reloads it from the first page. With no view model set it does nothing.
     */
    @Override
    public final void refresh() {
        EcPurchaseHistoryFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getAdapter().refresh();
        }
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 sets the fragment used by callbacks and id 71 sets the state; any other id is
        // refused with false.
        if (variableId == 23) {
            setViewModel((EcPurchaseHistoryFragment) variable);
            return true;
        }
        if (variableId == 71) {
            setState((PurchaseHistoryViewModel3) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id) {
        // The clicked id is ignored; with no view model set the click does nothing, otherwise it
        // calls onRetry.
        EcPurchaseHistoryFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRetry();
        }
    }

    @Override
    public final void setViewModel(EcPurchaseHistoryFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings includes bit 32, since the fragment is only consulted
            // when a callback fires. The requested rebind still executes the retry layout.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setState(PurchaseHistoryViewModel3 state) {
        this.state = state;
        synchronized (this) {
            // Bit 64 is in every LiveData mask, so a new state makes all four values be re-read
            // and re-registered.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    /**
     * Raised for local field 2, the showEmptyState registration; bit 4 updates the empty text.
     */
    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Raised for local field 1, the isLoadingMore registration; bit 2 updates the retry layout's
     * visibility.
     */
    public final boolean onChangeViewModelRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Raised for local field 3, the isRefreshing registration; bit 8 updates the refresh spinner.
     */
    public final boolean onChangeViewModelError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * No mask in executeBindings includes bit 1; it only keeps hasPendingBindings true until the
     * next pass.
     */
    public final boolean onChangeRetryLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
