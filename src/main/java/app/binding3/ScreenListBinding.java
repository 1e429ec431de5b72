/*
 * Drives the archive panels screen: a swipe-to-refresh panel list, a content group shown on error,
 * and a refresh button. The fragment and the view model arrive through their setters. The view
 * model's errorEvent, isRefreshing and isLoading LiveData are observed in slots 0 to 2, and each
 * change marks a bit that executeBindings() turns into visibility and refreshing updates. Both the
 * button and the swipe gesture call back into this binding, which forwards them to the fragment's
 * refreshPanels().
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.archive.ArchivePanelsFragment;
import app.archive.ArchivePanelsViewModel;
import app.common.SingleEventLiveData;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import app.ui.listener.RefreshListenerAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScreenListBinding extends ScreenBaseBinding implements IndexedClickListener.OnItemClickCallback, RefreshListenerAdapter.RefreshCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These two ids place views in slots 5 and 6 of the seven mapped slots. No field here keeps
    // those views.
    sViewsWithIds.put(2131428430, 5);
    sViewsWithIds.put(2131428340, 6);
  }
  // dirty flag
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final Group contentGroup;
  // listeners
  @NonNull
  public final RefreshListenerAdapter mCallback78;
  @NonNull
  public final IndexedClickListener mCallback77;

  public ScreenListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ScreenListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 2 and 1 are the button, the list and the swipe layout. Slot 0 is the root
    // coordinator and slot 4 is the content group.
    super(bindingComponent, root, (Button) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
    this.buttonRefresh.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.contentGroup = (Group) bindings[4];
    this.contentGroup.setTag(null);
    this.panelsView.setTag(null);
    this.panelsViewSwipe.setTag(null);
    setRootTag(root);
    // listeners
    mCallback78 = new RefreshListenerAdapter(this);
    // Both listeners wrap this binding. They are created before invalidateAll() and attached on
    // the first pass through bit 0x20. onItemClick() ignores the index 2 passed here.
    mCallback77 = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setFragment(@Nullable ArchivePanelsFragment ClickHandler) {
    this.mKotlinCallback = ClickHandler;
    synchronized(this) {
      // Bit 0x8 is in none of the masks in executeBindings(), so a new fragment redraws nothing.
      // The listeners read mKotlinCallback only when a click happens.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable ArchivePanelsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in every view-model mask, so swapping the view model re-reads errorEvent and
      // isRefreshing, and isLoading too when there is no error, and moves their observers.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
    requestRebind();
  }

  /**
   * Local ids match the ids passed to updateLiveDataRegistration() in K(): 0 errorEvent, 1 isRefreshing, 2 isLoading. Only
   * fieldId 0 marks anything dirty; any other fieldId returns false.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelErrorEvent(fieldId);
      case 1 :
        return onViewModelIsRefreshing(fieldId);
      case 2 : {
        boolean changed = true;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x4L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
    }
    return false;
  }

  public final boolean onViewModelErrorEvent(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onViewModelIsRefreshing(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ArchivePanelsViewModel viewModel = this.viewModel;
    boolean panelsViewVisible = false;
    boolean viewModelErrorEventBoolean;
    boolean viewModelErrorEventBooleanInv;
    boolean viewModelIsRefreshingBoolean;

    // Example: only isLoading changed, so the flags are 0x4. The error value is re-read because
    // 0x4 is in 0x35. If the error is false, 0x80 is added and isLoading is read. If isLoading is
    // also false, the list becomes visible. The content group and the spinner are left alone,
    // because 0x4 is in neither 0x31 nor 0x32.
    if ((dirtyFlags & 0x37L) != 0) {
      long errorEventFlags = dirtyFlags & 0x35L;
      if (errorEventFlags != 0) {
        SingleEventLiveData<Boolean> viewModelErrorEvent;
        if (viewModel != null) {
          viewModelErrorEvent = viewModel.getErrorEvent();
        } else {
          viewModelErrorEvent = null;
        }
        // Re-points observation slot 0 at the current LiveData, so later values reach
        // onFieldChange() with local id 0. A null view model gives a null LiveData here.
        updateLiveDataRegistration(0, viewModelErrorEvent);
        // safeUnbox() turns a missing or null value into false.
        viewModelErrorEventBoolean = safeUnbox(viewModelErrorEvent != null ? viewModelErrorEvent.getValue() : null);
        viewModelErrorEventBooleanInv = !viewModelErrorEventBoolean;
        if (errorEventFlags != 0) {
          // 0x80 means isLoading has to be read for the list visibility
          if (viewModelErrorEventBooleanInv) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
      } else {
        viewModelErrorEventBoolean = false;
        viewModelErrorEventBooleanInv = false;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        androidx.lifecycle.MutableLiveData<Boolean> viewModelIsRefreshing;
        if (viewModel != null) {
          viewModelIsRefreshing = viewModel.isRefreshing();
        } else {
          viewModelIsRefreshing = null;
        }
        updateLiveDataRegistration(1, viewModelIsRefreshing);
        viewModelIsRefreshingBoolean = safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
      } else {
        viewModelIsRefreshingBoolean = false;
      }
    } else {
      viewModelIsRefreshingBoolean = false;
      viewModelErrorEventBoolean = false;
      viewModelErrorEventBooleanInv = false;
    }
    boolean viewModelIsLoadingBooleanInv;
    // isLoading is read and observed only when there is no error. While an error shows, its slot
    // is not refreshed.
    if ((dirtyFlags & 0x80L) != 0) {
      androidx.lifecycle.MutableLiveData<Boolean> viewModelIsLoading;
      if (viewModel != null) {
        viewModelIsLoading = viewModel.isLoading();
      } else {
        viewModelIsLoading = null;
      }
      updateLiveDataRegistration(2, viewModelIsLoading);
      viewModelIsLoadingBooleanInv = !safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
    } else {
      viewModelIsLoadingBooleanInv = false;
    }
    long panelsViewFlags = dirtyFlags & 0x35L;
    // The list is visible only when there is no error and nothing is loading. Every other case
    // keeps the false default.
    if (panelsViewFlags != 0 && viewModelErrorEventBooleanInv) {
      panelsViewVisible = viewModelIsLoadingBooleanInv;
    }
    if ((dirtyFlags & 0x20L) != 0) {
      this.buttonRefresh.setOnClickListener(mCallback77);
      this.panelsViewSwipe.setOnRefreshListener(mCallback78);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // The content group is shown when the error value is true, the opposite of the list.
      ViewBindingsKt.setVisibleIfTrue(this.contentGroup, viewModelErrorEventBoolean);
    }
    if (panelsViewFlags != 0) {
      ViewBindingsKt.setVisibleIfTrue(this.panelsView, panelsViewVisible);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.panelsViewSwipe.setRefreshing(viewModelIsRefreshingBoolean);
    }
  }

  // Variables by their BR ids (the ids the setters notify)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 23) {
      setFragment((ArchivePanelsFragment) variable);
      return true;
    }
    if (variableId == 71) {
      setViewModel((ArchivePanelsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int index) {
    // A click before setFragment() has run, or after it was given null, is ignored. The index is
    // not used.
    ArchivePanelsFragment clickHandler = this.mKotlinCallback;
    if (clickHandler != null) {
      clickHandler.refreshPanels();
    }
  }

  @Override
  public final void refresh() {
    ArchivePanelsFragment clickHandler = this.mKotlinCallback;
    // A swipe refresh takes the same path as the button and likewise does nothing when there is no
    // fragment.
    if (clickHandler != null) {
      clickHandler.refreshPanels();
    }
  }
}
