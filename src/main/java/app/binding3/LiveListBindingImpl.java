/*
 * Concrete binding for the gold programs list: a swipe-to-refresh RecyclerView with an included
 * retry view, driven by three Boolean LiveData of a GoldProgramsViewModel and by a
 * GoldProgramsFragment presenter. Setters and LiveData changes OR bits from 0x1 to 0x40 into
 * mDirtyFlags and request a rebind. executeBindings swaps the flags out under the lock and updates
 * only the groups whose mask matches. The binding itself is the refresh and retry callback,
 * forwarding both to the presenter's adapter.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import ui.gold_programs.GoldProgramsFragment;
import ui.gold_programs.GoldProgramsViewModel;
import app.ui.listener.IndexedClickListener;
import app.ui.listener.RefreshListenerAdapter;
import app.binding2.ButtonTextBinding;
import app.ui.ViewBindingsKt;
import app.binding.ListWriter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LiveListBindingImpl extends EpisodeListBinding implements IndexedClickListener.OnItemClickCallback, RefreshListenerAdapter.RefreshCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills slot 0 with the root, 1 with the SwipeRefreshLayout, 2 with the
        // RecyclerView, 3 with the view_retry include found under the root, and 4 with the toolbar
        // looked up by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_retry"}, new int[] {3}, new int[] {2131624297});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428430, 4);
    }
    public final IndexedClickListener retryClickListener;
    public final RefreshListenerAdapter refreshListener;

    public LiveListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (MaterialToolbar) bindings[4]
            , (ButtonTextBinding) bindings[3]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Skipped when the include is absent; when it is present, the framework treats retryView
        // as a child of this binding.
        ViewDataBinding includedBinding = this.retryView;
        if (includedBinding != null) {
            // the included retry layout is rebound through this binding
            setContainedBinding(includedBinding);
        }
        setRootTag(root);
        // listeners
        retryClickListener = new IndexedClickListener(this, 2);
        refreshListener = new RefreshListenerAdapter(this);
        // Comes after both listeners are assigned, so the first pass, under bit 0x40, installs
        // real listener objects.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 replaces any pending bits. It matches 0x62, 0x64 and 0x68, so all three
                // LiveData are read again.
                mDirtyFlags = 0x40L;
        }
        retryView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (retryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setPresenter(GoldProgramsFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The presenter is read lazily in refresh and onItemClick, so bit 0x10 matches no mask
            // and causes no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    @Override
    public final void setViewModel(GoldProgramsViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Example: with flags 0x20, each of 0x20 & 0x62, 0x20 & 0x64 and 0x20 & 0x68 is 0x20,
            // so every view tied to the model updates.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is isErrorVisible, 2 is isLoading and 3 is isListVisible, as registered in
        // executeBindings; they set bits 0x2, 0x4 and 0x8, and only fieldId 0 counts. Slot 0 sets
        // 0x1, which no mask tests.
        switch (localFieldId) {
            case 0 :
                return onChangeRetryView(fieldId);
            case 1 :
                return onChangeViewModelIsErrorVisible(fieldId);
            case 2 :
                return onChangeViewModelIsLoading(fieldId);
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
    public final boolean onChangeRetryView(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelIsErrorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(int fieldId) {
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
        GoldProgramsViewModel viewModel = this.viewModel;
        java.lang.Boolean isErrorVisibleValue = null;
        boolean refreshEnabled = false;
        boolean isLoadingValue = false;
        java.lang.Boolean isListVisibleValue = null;

        // Example: a change to isLoading alone gives 0x4. 0x4 & 0x6e is non-zero while 0x62 and
        // 0x68 miss, so only isLoading is read and only setRefreshing runs.
        if ((dirtyFlags & 0x6eL) != 0L) {
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isErrorVisible = null;
                if (viewModel != null) {
                    isErrorVisible = viewModel.isErrorVisible();
                }
                // Each pass re-registers slot 1 with the current LiveData, so replacing the model
                // moves observation to the new one; null unregisters.
                updateLiveDataRegistration(1, isErrorVisible);
                if (isErrorVisible != null) {
                    isErrorVisibleValue = isErrorVisible.getValue();
                }
                // With no model or a null value this unboxes to false, leaving swipe enabled;
                // while an error is shown, swipe is disabled.
                refreshEnabled = !safeUnbox(isErrorVisibleValue);
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, isLoading);
                isLoadingValue = safeUnbox(isLoading != null ? isLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isListVisible = null;
                if (viewModel != null) {
                    isListVisible = viewModel.isListVisible();
                }
                updateLiveDataRegistration(3, isListVisible);
                if (isListVisible != null) {
                    isListVisibleValue = isListVisible.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            // List visibility follows isListVisible directly, including when it is null.
            ViewBindingsKt.setVisibleIfTrue(this.recyclerView, isListVisibleValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.swipeRefresh.setEnabled(refreshEnabled);
            // The retry view gets the same Boolean the enabled flag came from, before unboxing.
            this.retryView.setVisible(isErrorVisibleValue);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
            this.retryView.setClickListener(this.retryClickListener);
            ButtonTextBinding retryBinding = retryView;
            // Runs only on a full invalidate, storing the retry binding on the root through
            // ListWriter.setTag under a fixed resource id.
            ListWriter.setTag(getRoot(), 2132017298, retryBinding);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.swipeRefresh.setRefreshing(isLoadingValue);
        }
        // Executed after the parent's setters, so the child applies this pass's visibility and
        // listener.
        executeBindingsOn(retryView);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding needs the same owner to observe its LiveData.
        retryView.setLifecycleOwner(owner);
    }

    @Override
    public final void refresh() {
        // localize variables for thread safety
        GoldProgramsFragment fragment = presenter;
        if (fragment != null) {
                // Swipe callback via refreshListener; it does nothing until setPresenter has
                // supplied a fragment.
                fragment.getAdapter().refresh();
        }
    }
    @Override
    public final void onItemClick(int position) {
        // localize variables for thread safety
        GoldProgramsFragment fragment = presenter;
        if (fragment != null) {
                // Retry click callback via retryClickListener; the position is not used.
                fragment.getAdapter().retry();
        }
    }
    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids 23 and 71 match those the setters notify. Other ids return false, and a value of
        // the wrong type throws ClassCastException.
        if (variableId == 23) {
            setPresenter((GoldProgramsFragment) variable);
            return true;
        }
        if (variableId == 71) {
            setViewModel((GoldProgramsViewModel) variable);
            return true;
        }
        return false;
    }
    /**
     * Overwritten with 0x40 by the constructor's call to invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
