/*
 * Concrete binding for a pull-to-refresh list with a retry view, driven by an
 * ArchivedEpisodesViewModel and a FreeArchivedEpisodesFragment. Setters and LiveData changes each
 * OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears the flags
 * under the lock and updates only the views whose mask matches. The class is the target of its own
 * refresh and retry listeners, which forward to the fragment's episode adapter. The included retry
 * binding is invalidated, checked and executed together with this one, and shares its lifecycle
 * owner.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import archive.ArchivedEpisodesViewModel;
import archive.FreeArchivedEpisodesFragment;
import app.ui.listener.IndexedClickListener;
import app.ui.listener.RefreshListenerAdapter;
import app.binding2.ButtonTextBinding;
import app.ui.ViewBindingsKt;
import app.binding.ListWriter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EpisodeListBindingImpl extends ListRefreshBinding implements RefreshListenerAdapter.RefreshCallback, IndexedClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root layout 0, refresh layout 1, list 2, the view_retry include found under
        // the root at 3, and the toolbar at 4, which sViewsWithIds locates by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_retry"}, new int[] {3}, new int[] {2131624297});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428430, 4);
    }
    public final RefreshListenerAdapter refreshListener;
    public final IndexedClickListener retryClickListener;

    public EpisodeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the slots in that order, and the
        // private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EpisodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (MaterialToolbar) bindings[4]
            , (ButtonTextBinding) bindings[3]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        ViewDataBinding includedBinding = this.buttonTextBinding;
        // When present, the retry binding is registered as a child, so the framework tracks it
        // along with this binding.
        if (includedBinding != null) {
            // the included retry layout is rebound through this binding
            setContainedBinding(includedBinding);
        }
        setRootTag(root);
        // listeners
        refreshListener = new RefreshListenerAdapter(this);
        // Both listeners are created once here and installed only when bit 0x40 is dirty in
        // executeBindings.
        retryClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 on its own matches every group mask in
                // executeBindings (0x62, 0x64, 0x68), so a full pass still follows.
                mDirtyFlags = 0x40L;
        }
        buttonTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (buttonTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setHeaderModel(FreeArchivedEpisodesFragment Model) {
        this.mHeaderModel = Model;
        synchronized(this) {
            // Bit 0x10 is in no mask of executeBindings, because the fragment is read only when
            // refresh or onItemClick fires; setting it therefore redraws nothing.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    @Override
    public final void setListModel(ArchivedEpisodesViewModel Model) {
        this.mListModel = Model;
        synchronized(this) {
            // Bit 0x20 lies in 0x62, 0x64 and 0x68, so a new model makes the next pass re-read and
            // re-register all three LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 are the LiveData slots registered in executeBindings, and only fieldId 0 is
        // acted on. Slot 0 sets 0x1, which no mask below tests. A true return tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateView(fieldId);
            case 1 :
                return onChangeListModelIsRefreshing(fieldId);
            case 2 :
                return onChangeListModelLoading(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeStateView(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeListModelIsRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeListModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArchivedEpisodesViewModel viewModel = mListModel;
        java.lang.Boolean isRefreshingValue = null;
        boolean refreshEnabled = false;
        boolean loadingValue = false;
        java.lang.Boolean canLoadMoreValue = null;

        // 0x6e is the union of the three group masks, so the model is touched only if at least one
        // group is dirty.
        if ((dirtyFlags & 0x6eL) != 0L) {
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isRefreshing = null;
                if (viewModel != null) {
                    isRefreshing = viewModel.getHasRefreshed();
                }
                // Registering the LiveData as local field 1 routes its changes to
                // onChangeListModelIsRefreshing. With a null model, null is passed, which drops
                // any earlier registration.
                updateLiveDataRegistration(1, isRefreshing);
                if (isRefreshing != null) {
                    isRefreshingValue = isRefreshing.getValue();
                }
                // safeUnbox turns null into false, so with no model or no value the refresh layout
                // stays enabled; a true value disables it.
                refreshEnabled = !safeUnbox(isRefreshingValue);
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.isRefreshing();
                }
                updateLiveDataRegistration(2, loading);
                loadingValue = safeUnbox(loading != null ? loading.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> canLoadMore = null;
                if (viewModel != null) {
                    canLoadMore = viewModel.getCanLoadMore();
                }
                updateLiveDataRegistration(3, canLoadMore);
                if (canLoadMore != null) {
                    canLoadMoreValue = canLoadMore.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingsKt.setVisibleIfTrue(this.recyclerView, canLoadMoreValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.refreshLayout.setEnabled(refreshEnabled);
            // The retry binding receives the same Boolean that the enabled state was derived from,
            // still unboxed and possibly null.
            this.buttonTextBinding.setVisible(isRefreshingValue);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.buttonTextBinding.setClickListener(this.retryClickListener);
            ButtonTextBinding retryBinding = buttonTextBinding;
            // This runs only on a full invalidate. It hands the root view, a fixed resource id and
            // the retry binding to ListWriter.setTag.
            ListWriter.setTag(getRoot(), 2132017298, retryBinding);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.refreshLayout.setRefreshing(loadingValue);
        }
        // This runs last so the retry binding applies the visibility and click listener set above
        // within the same pass.
        executeBindingsOn(buttonTextBinding);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        buttonTextBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void refresh() {
        // localize variables for thread safety
        FreeArchivedEpisodesFragment fragment = mHeaderModel;
        if (fragment != null) {
                // Called through refreshListener; while no fragment has been set, a swipe does
                // nothing.
                fragment.getEpisodeAdapter().refresh();
        }
    }
    @Override
    public final void onItemClick(int position) {
        // localize variables for thread safety
        FreeArchivedEpisodesFragment fragment = mHeaderModel;
        if (fragment != null) {
                // Called through retryClickListener. The position is ignored, and the adapter's
                // retry runs whenever a fragment is set.
                fragment.getEpisodeAdapter().retry();
        }
    }
    /**
     * All bits start set, so nothing is skipped even before Q runs.
     */
    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 23 and 71 are the same BR ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (variableId == 23) {
            setHeaderModel((FreeArchivedEpisodesFragment) variable);
            return true;
        }
        if (variableId == 71) {
            setListModel((ArchivedEpisodesViewModel) variable);
            return true;
        }
        return false;
    }
    /**
     * The all-ones start is replaced with 0x40 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
