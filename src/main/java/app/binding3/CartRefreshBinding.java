/*
 * Binds the shop list screen to a ShopViewModel and its ShopFragment2. mDirtyFlags holds one bit
 * per change: 0x1 empty-state binding, 0x2 UI state LiveData, 0x4 cart LiveData, 0x8 toolbar
 * binding, 0x10 list model, 0x20 refresh model and 0x40 full rebind. Setters and observer
 * callbacks set bits and request a rebind. executeBindings then takes and clears the bits,
 * re-reads only the affected LiveData, and updates the views and the two included bindings. Swipe
 * and click listeners route back into refresh and onItemClick, which call into the fragment and
 * its view model.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ButtonTextBinding;
import app.binding2.EcProductCartButtonBinding;
import app.deeplink.DestinationResolver;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.binding.ListWriter;
import app.compat.ContextUtils;
import app.shop.ShopFragment2;
import app.shop.ShopUiState;
import app.shop.ShopViewModel;
import app.shop.TerminateEcDestinationKt;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import app.ui.listener.RefreshListenerAdapter;
import com.torvera.android.torvera_tv.core.data.model.Cart;
import com.google.android.material.appbar.MaterialToolbar;
import com.torvera.android.torvera_tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class CartRefreshBinding extends AbstractRefreshableListBinding implements RefreshListenerAdapter.RefreshCallback, IndexedClickListener.OnItemClickCallback {
    public long mDirtyFlags;
    public final FrameLayout mboundView3;
    public final RefreshListenerAdapter mCallback53;
    public final IndexedClickListener mCallback55;
    public final IndexedClickListener mCallback54;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public CartRefreshBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the inflated tree once into nine slots. Slots 0 to 3 are tagged
        // containers, 4 and 5 are the included bindings set up by sIncludes, and 6 to 8 are the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, CartRefreshBinding.sIncludes, CartRefreshBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private CartRefreshBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (EcProductCartButtonBinding) bindings[4],
                (RecyclerView) bindings[7],
                (SwipeRefreshLayout) bindings[1],
                (ButtonTextBinding) bindings[5]
        );
        this.mDirtyFlags = -1;
        final ProgressBar progressBar = (ProgressBar) bindings[8];
        final MaterialToolbar toolbar = (MaterialToolbar) bindings[6];
        final ViewDataBinding mToolbar = this.mToolbar;
        // A contained binding forwards its rebind requests to this parent, so its updates run
        // inside this binding's executeBindings.
        if (mToolbar != null) {
            setContainedBinding(mToolbar);
        }
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[2]).setTag((Object) null);
        (this.mboundView3 = (FrameLayout) bindings[3]).setTag((Object) null);
        this.mRefreshLayout.setTag((Object) null);
        final ViewDataBinding mEmptyState = this.mEmptyState;
        if (mEmptyState != null) {
            setContainedBinding(mEmptyState);
        }
        this.setRootTag(root);
        // The listeners call back into this binding: mCallback53 into refresh, and mCallback55 (id
        // 2) and mCallback54 (id 3) into onItemClick, whose cases must match these ids.
        this.mCallback53 = new RefreshListenerAdapter(this);
        this.mCallback55 = new IndexedClickListener(this, 2);
        this.mCallback54 = new IndexedClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 falls in the 0x62 and 0x64 masks as well as the listener check, so one full
            // pass re-reads state and cart and installs all listeners.
            this.mDirtyFlags = 64;
        }

        // Included bindings keep their own flags, so they are invalidated separately.
        this.mToolbar.invalidateAll();
        this.mEmptyState.invalidateAll();

        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mToolbar.setLifecycleOwner(lifecycleOwner);
        this.mEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.mToolbar.hasPendingBindings()) {
            return true;
        }

        if (this.mEmptyState.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local slot id an observer was registered under, and n2 is the changed property
        // id. Each case accepts only 0, the whole-object change that LiveData observers report,
        // and returning true asks the library to schedule a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                final EcProductCartButtonBinding cartButton = (EcProductCartButtonBinding) o;
                boolean changed = true;
                if (n2 == 0) {
                    synchronized (this) {
                        // Bit 0x8 is in no mask that executeBindings tests. It only keeps
                        // hasPendingBindings true until the pass that runs executeBindingsOn on
                        // the toolbar.
                        this.mDirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                final LiveData cartData = (LiveData) o;
                return this.onChangeRefreshModelCart(n2);
            }
            case 1: {
                final MutableLiveData state = (MutableLiveData) o;
                return this.onChangeRefreshModelState(n2);
            }
            case 0: {
                final ButtonTextBinding emptyState = (ButtonTextBinding) o;
                return this.onChangeEmptyState(n2);
            }
        }
    }

    public final boolean onChangeRefreshModelCart(final int n) {
        if (n == 0) {
            synchronized (this) {
                // 0x4 & 0x62 is 0, so a cart update re-reads only the cart and redraws the
                // toolbar, leaving the frame and spinner alone.
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeRefreshModelState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeEmptyState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set marks a bit for the next pass rather than being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ShopViewModel mRefreshModel = this.mRefreshModel;
        boolean visibleIfTrue = false;
        boolean refreshing = false;
        boolean b = false;
        Cart cart = null;
        // 0x62: UI state changed, 0x64: cart changed, 0x40: full rebind
        if ((0x66L & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                LiveData state = null;
                if (mRefreshModel != null) {
                    state = mRefreshModel.getState();
                }
                // Moves the slot-1 observer to whatever LiveData the current model returns. With
                // no model, passing null removes the old observer.
                this.updateLiveDataRegistration(1, state);
                final ShopUiState shopUiState = (state != null) ? (ShopUiState) state.getValue() : null;
                // Example: an error state that is not loading gives visibleIfTrue false,
                // refreshing false and b true. A null model or a null value leaves all three
                // false.
                if (shopUiState != null) {
                    visibleIfTrue = !shopUiState.isError();
                    refreshing = shopUiState.isLoading();
                    b = shopUiState.isError();
                }
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                LiveData<Cart> cartData = null;
                if (mRefreshModel != null) {
                    cartData = mRefreshModel.getCartData();
                }
                this.updateLiveDataRegistration(2, cartData);
                if (cartData != null) {
                    cart = cartData.getValue();
                }
            }
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            this.mToolbar.setCart(cart);
        }
        // Listeners never change after construction, so they are installed only on the full-rebind
        // pass.
        if ((0x40L & mDirtyFlags) != 0x0L) {
            this.mToolbar.setListener(this.mCallback55);
            this.mRefreshLayout.setOnRefreshListener(this.mCallback53);
            this.mEmptyState.setClickListener(this.mCallback54);
            ListWriter.setTag(this.getRoot(), R.string.error_message, this.mEmptyState);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            ViewBindingsKt.setVisibleIfTrue(this.mboundView3, visibleIfTrue);
            this.mRefreshLayout.setRefreshing(refreshing);
            this.mEmptyState.setVisible(b);
        }
        // Included bindings run last so that values just set on them apply in this same pass.
        executeBindingsOn(this.mToolbar);
        executeBindingsOn(this.mEmptyState);
    }

    @Override
    public final void setListModel(final ShopFragment2 mListModel) {
        this.mListModel = mListModel;
        synchronized (this) {
            // 0x10 is in no mask because mListModel is read only when a click or swipe arrives, so
            // setting it redraws nothing.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void setRefreshModel(final ShopViewModel mRefreshModel) {
        this.mRefreshModel = mRefreshModel;
        synchronized (this) {
            // 0x20 lies in both the 0x62 and 0x64 masks, so a new model re-reads its state and
            // cart and moves both observers to its LiveData.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(71);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n) {
        // Id 3 comes from the empty-state view and reloads the panel and the cart. Id 2 comes from
        // the toolbar and navigates. Any other id, or a null mListModel, does nothing.
        switch (n) {
            case 3: {
                final ShopFragment2 mListModel = this.mListModel;
                if (mListModel != null) {
                    mListModel.getShopViewModel().getSpecialShopPanel(true);
                    mListModel.getShopViewModel().getCart();
                    break;
                }
                break;
            }
            case 2: {
                final ShopFragment2 mListModel2 = this.mListModel;
                if (mListModel2 != null) {
                    final NavigationParams.CloseParams navigationParams = NavigationParams.CloseParams.INSTANCE;
                    final DestinationResolver destinationFactory = mListModel2.destinationFactory;
                    if (destinationFactory != null) {
                        final NavDestination destination = destinationFactory.resolve(navigationParams, TerminateEcDestinationKt.getTerminateEcDestination());
                        ContextUtils.INSTANCE.findNavigator(mListModel2).navigate(destination);
                        break;
                    }
                    // If the fragment never assigned destinationFactory, this throws
                    // UninitializedPropertyAccessException, so it must be set before the toolbar
                    // is clicked. The throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("destinationFactory");
                    throw null;
                }
                break;
            }
        }
    }

    @Override
    public final void refresh() {
        final ShopFragment2 mListModel = this.mListModel;
        if (mListModel != null) {
            // The spinner is not stopped here; setRefreshing follows isLoading from the state
            // LiveData on the next pass.
            mListModel.getShopViewModel().getSpecialShopPanel(true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(9)).setIncludes(0, new String[]{"view_retry"}, new int[]{5}, new int[]{R.layout.view_retry});
        // Slot 0's included view_retry lands in bindings[5] and slot 2's ec_product_cart_button in
        // bindings[4], which the constructor casts to mEmptyState and mToolbar.
        CartRefreshBinding.sIncludes.setIncludes(2, new String[]{"ec_product_cart_button"}, new int[]{4}, new int[]{R.layout.ec_product_cart_button});
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 6);
        CartRefreshBinding.sViewsWithIds.put(R.id.recycler_view, 7);
        CartRefreshBinding.sViewsWithIds.put(R.id.progress_bar, 8);
    }
}
