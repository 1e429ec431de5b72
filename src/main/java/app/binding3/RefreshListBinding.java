/*
 * Binds a DortaZaViewModel to a list screen with a SwipeRefreshLayout, a RecyclerView and an
 * included retry view. Three LiveData booleans from the view model are observed on local fields 1
 * to 3. The retry flag sets the retry view's visibility and disables swipe-to-refresh, the loading
 * flag sets the refresh indicator, and the loading-more flag goes to setVisibleIfTrue for the
 * list. Swipe refreshes and retry clicks come back through refresh and onItemClick, which forward
 * to the presenter's adapter. Each setter or LiveData change ORs in one bit, and executeBindings
 * updates only the views whose masks those bits hit.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvera.android.torvera_tv.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;
import app.binding.ListWriter;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import app.ui.listener.RefreshListenerAdapter;
import dortaza.DortaZaFragment;
import dortaza.DortaZaViewModel;

public final class RefreshListBinding extends RefreshListBindingBase implements RefreshListenerAdapter.RefreshCallback, IndexedClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Five views: the view_retry include sits at slot 3 under the root at slot 0, and the
        // toolbar is found by id at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includedLayoutsTemp = {"view_retry"};
        sIncludes.setIncludes(0, includedLayoutsTemp, new int[]{3}, new int[]{R.layout.view_retry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public final RefreshListenerAdapter refreshListener;

    // 0x1: retry include, 0x2: isRetryVisible, 0x4: isLoading, 0x8: isLoadingMore,
    // 0x10: presenter, 0x20: view model, 0x40: full rebind
    public long mDirtyFlags = -1;

    public final IndexedClickListener retryListener;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the five views in the inflated tree, and the private constructor casts
        // them by slot: 2 is the list, 1 the refresh layout, 4 the toolbar and 3 the retry
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (MaterialToolbar) bindings[4], (ButtonTextBinding) bindings[3]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        if (this.retryInclude != null) {
            setContainedBinding(this.retryInclude);
        }
        setRootTag(root);
        this.refreshListener = new RefreshListenerAdapter(this);
        this.retryListener = new IndexedClickListener(this, 2);
        // The flags start at -1 (all bits), but invalidateAll replaces them with 0x40 and
        // invalidates the include before the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean isEnabled = false;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DortaZaViewModel viewModel = this.viewModel;

        LiveData<Boolean> isRetryVisible = null;
        Boolean isRetryVisibleValue = null;
        Boolean isLoadingObsValue = null;
        boolean isLoadingObsBoolean = false;
        LiveData<Boolean> isLoadingMore = null;
        Boolean isLoadingMoreValue = null;

        // 0x6e is 0x40|0x20|0x8|0x4|0x2, covering the full-rebind, view-model and three LiveData
        // bits. Bits 0x1 or 0x10 on their own skip all reads.
        if ((dirtyFlags & 0x6eL) != 0) {

            long dirtyFlagsTemp1 = dirtyFlags & 0x62L;
            // Mask 0x62 covers a full rebind, a new view model or a change in the LiveData on
            // local field 1. updateLiveDataRegistration moves the observer to the current
            // LiveData, or drops it when that LiveData is null.
            if (dirtyFlagsTemp1 != 0) {
                if (viewModel != null) {
                    isRetryVisible = viewModel.isRetryVisible();
                }
                updateLiveDataRegistration(1, isRetryVisible);
                if (isRetryVisible != null) {
                    isRetryVisibleValue = isRetryVisible.getValue();
                }
                // safeUnbox turns null into false, so with no view model or no value isEnabled is
                // true. A retry flag of true gives isEnabled false and disables swipe-to-refresh.
                isEnabled = !safeUnbox(isRetryVisibleValue);
            }

            long dirtyFlagsTemp2 = dirtyFlags & 0x64L;
            if (dirtyFlagsTemp2 != 0) {
                LiveData<Boolean> isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, isLoading);
                if (isLoading != null) {
                    isLoadingObsValue = isLoading.getValue();
                }
                isLoadingObsBoolean = safeUnbox(isLoadingObsValue);
            }
            long dirtyFlagsTemp3 = dirtyFlags & 0x68L;
            if (dirtyFlagsTemp3 != 0) {
                if (viewModel != null) {
                    isLoadingMore = viewModel.isLoadingMore();
                }
                updateLiveDataRegistration(3, isLoadingMore);
                if (isLoadingMore != null) {
                    isLoadingMoreValue = isLoadingMore.getValue();
                }
            }
        }

        long dirtyFlagsTemp8 = dirtyFlags & 0x68L;
        if (dirtyFlagsTemp8 != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.recyclerView, isLoadingMoreValue);
        }

        long dirtyFlagsTemp3 = dirtyFlags & 0x62L;
        if (dirtyFlagsTemp3 != 0) {
            this.swipeRefreshLayout.setEnabled(isEnabled);
            this.retryInclude.setVisible(isRetryVisibleValue);
        }

        // Listener wiring and the root tag are done only on a full rebind (0x40), because the
        // listener objects never change.
        long dirtyFlagsTemp4 = dirtyFlags & 0x40L;
        if (dirtyFlagsTemp4 != 0) {
            this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
            this.retryInclude.setClickListener(this.retryListener);
            ListWriter.setTag(getRoot(), 2132017298, this.retryInclude);
        }

        long dirtyFlagsTemp6 = dirtyFlags & 0x64L;
        if (dirtyFlagsTemp6 != 0) {
            this.swipeRefreshLayout.setRefreshing(isLoadingObsBoolean);
        }
        // Runs on every pass, so changes inside the retry include are applied even when only bit
        // 0x1 is set.
        executeBindingsOn(this.retryInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.retryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 matches every mask in executeBindings, so the next pass refreshes all the
            // views.
            mDirtyFlags = 64L;
        }
        this.retryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the retry include; 1, 2 and 3 are the LiveData registered in
        // executeBindings and map to bits 0x2, 0x4 and 0x8. Only fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeRetryInclude(fieldId);
            case 1 :
                return onChangeIsRefreshing(fieldId);
            case 2 :
                return onChangeIsEmpty(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.retryInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int position) {
        DortaZaFragment presenter = this.presenter;
        if (presenter != null) {
            presenter.getAdapter().retry();
        }
    }

    @Override
    public final void setPresenter(DortaZaFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 23) {
            setPresenter((DortaZaFragment) variable);
            return true;
        }
        if (variableId == 71) {
            setViewModel((DortaZaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DortaZaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public final boolean onChangeIsRefreshing(int dirtyFlagVariableId) {
        if (dirtyFlagVariableId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsEmpty(int dirtyFlagVariableId) {
        if (dirtyFlagVariableId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRetryInclude(int dirtyFlagVariableId) {
        if (dirtyFlagVariableId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void refresh() {
        DortaZaFragment presenter = this.presenter;
        if (presenter != null) {
            presenter.getAdapter().refresh();
        }
    }
}
