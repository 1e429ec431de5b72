/*
 * Binds a refreshable list screen to a TopPanelsViewModel: three LiveData values (error, loading,
 * refreshing) drive the error group's visibility, the list's visibility and the refresh spinner.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears those bits, then reads only the values whose masks are hit.
 * The retry button and swipe-to-refresh both end in the item view model's fetchPanels.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.airlist.TopPanelsFragment;
import app.airlist.TopPanelsViewModel;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import app.ui.listener.RefreshListenerAdapter;

public final class RefreshableListBindingImpl extends RefreshableListBinding implements IndexedClickListener.OnItemClickCallback, RefreshListenerAdapter.RefreshCallback {

  /**
   * Maps two extra view ids to binding slots 5 and 6 so that mapBindings finds those views; no
   * field keeps them.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(2131428430, 5);
    VIEW_IDS.put(2131428340, 6);
  }
  // views
  public final Group groupView;
  // listeners
  public final RefreshListenerAdapter mCallback37;
  public final IndexedClickListener mCallback36;
  // -----------------
  public long mDirtyFlags = -1L;

  public RefreshableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots are mapped from the view tree: 0 to 4 are the tagged views cast below, and 5 and
    // 6 come from VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private RefreshableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[3]
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.retryButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.groupView = (Group) bindings[4];
    this.groupView.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback37 = new RefreshListenerAdapter(this);
    // The index 2 is handed to the listener, but onItemClick ignores it, so every retry click does
    // the same thing.
    mCallback36 = new IndexedClickListener(this, 2);
    // binding each view binding and handlers
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 hasError changed, 0x2 isLoading changed, 0x4 isRefreshing changed, 0x8
        // item view model set, 0x10 list view model set, 0x20 full rebind; 0x40 and 0x80 are set
        // only inside executeBindings for the error and no-error branches. The constructor
        // replaces the initial -1 through this method.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void setItemViewModel(TopPanelsFragment itemViewModel) {
    this.itemViewModel = itemViewModel;
    synchronized(this) {
        // Bit 0x8 is in none of the masks in executeBindings: a new item view model is only read
        // when a click or refresh callback fires.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void setListViewModel(TopPanelsViewModel listViewModel) {
    this.listViewModel = listViewModel;
    synchronized(this) {
        // Bit 0x10 lies in every input mask (0x37, 0x35, 0x32, 0x31), so a new list view model
        // re-reads and re-registers all its LiveData.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
    requestRebind();
  }

  // Variables by their BR ids (the ids the setters notify)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 23) {
      setItemViewModel((TopPanelsFragment) variable);
    } else if (variableId == 71) {
      setListViewModel((TopPanelsViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateLiveDataRegistration calls: 0 hasError, 1 isLoading, 2
    // isRefreshing; a fieldId other than 0 marks nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeListViewModelHasError(fieldId);
      case 1 :
        return onChangeListViewModelIsLoading(fieldId);
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  public final boolean onChangeListViewModelHasError(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeListViewModelIsLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TopPanelsViewModel listViewModel = this.listViewModel;
    boolean recyclerViewVisible = false;
    boolean hasError;
    boolean noError;
    boolean isLoading;

    if ((dirtyFlags & 0x37L) != 0) {
        // Mask 0x35 includes the refreshing bit 0x4 because isRefreshing is only read once noError
        // is known: a refreshing change alone (flags 0x4) recomputes hasError and then sets 0x80
        // if there is no error.
        long hasErrorDirty = dirtyFlags & 0x35L;
        if (hasErrorDirty != 0) {
                androidx.lifecycle.LiveData<Boolean> listViewModelHasError = listViewModel != null ? listViewModel.hasError : null;
                updateLiveDataRegistration(0, listViewModelHasError);
                hasError = safeUnbox(listViewModelHasError != null ? listViewModelHasError.getValue() : null);
                noError = !hasError;
                if (hasErrorDirty != 0) {
                    if (noError) {
                            // These derived bits decide below whether isRefreshing is read at all.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        else {
                hasError = false;
                noError = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<Boolean> listViewModelIsLoading = listViewModel != null ? listViewModel.isLoading : null;
                updateLiveDataRegistration(1, listViewModelIsLoading);
                isLoading = safeUnbox(listViewModelIsLoading != null ? listViewModelIsLoading.getValue() : null);
        }
        else {
                isLoading = false;
        }
    }
    else {
        isLoading = false;
        hasError = false;
        noError = false;
    }

    // refreshing state is only read when there is no error
    boolean notRefreshing;
    // Example: hasError false and isRefreshing false give noError true, 0x80 set and notRefreshing
    // true, so the list becomes visible; with an error, 0x80 is never set, notRefreshing stays
    // false and the list is hidden.
    if ((dirtyFlags & 0x80L) != 0) {
        androidx.lifecycle.LiveData<Boolean> listViewModelIsRefreshing = listViewModel != null ? listViewModel.isRefreshing : null;
        updateLiveDataRegistration(2, listViewModelIsRefreshing);
        notRefreshing = !safeUnbox(listViewModelIsRefreshing != null ? listViewModelIsRefreshing.getValue() : null);
    }
    else {
        notRefreshing = false;
    }

    long recyclerViewDirty = dirtyFlags & 0x35L;
    // With no relevant dirty bit, or while there is an error, recyclerViewVisible stays false.
    if (recyclerViewDirty != 0 && noError) {
        recyclerViewVisible = notRefreshing;
    }

    if ((dirtyFlags & 0x20L) != 0) {
        // Listeners are attached only on a full rebind, since both listener objects are final.
        this.retryButton.setOnClickListener(mCallback36);
        this.refreshLayout.setOnRefreshListener(mCallback37);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        ViewBindingsKt.setVisibleIfTrue(this.groupView, hasError);
    }
    if (recyclerViewDirty != 0) {
        ViewBindingsKt.setVisibleIfTrue(this.recyclerView, recyclerViewVisible);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.refreshLayout.setRefreshing(isLoading);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int index) {
    // The item view model is read at click time; with none set, the click does nothing.
    TopPanelsFragment itemViewModel = this.itemViewModel;
    if (itemViewModel != null) {
        itemViewModel.fetchPanels();
    }
  }

  @Override
  public final void refresh() {
    TopPanelsFragment itemViewModel = this.itemViewModel;
    if (itemViewModel != null) {
        itemViewModel.fetchPanels();
    }
  }
}
