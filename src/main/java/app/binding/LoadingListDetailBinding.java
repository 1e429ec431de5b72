/*
 * Concrete binding for the notice list layout that shows or hides the progress bar, empty message
 * and included retry view from the loading, empty and error flags of the NoticeUiState in the
 * uiState variable's LiveData. Setters and LiveData callbacks OR bits into mDirtyFlags and request
 * a rebind; executeBindings then takes and clears the flags under the lock and updates only the
 * views whose bits are set. The included retry binding is invalidated, checked for pending work
 * and executed together with this one, and its click comes back through onItemClick to retry the
 * fragment's adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;
import app.ui.ViewBindingsKt;
import app.ui.fragment.NoticeListFragment;
import app.ui.fragment.NoticeUiState;
import app.ui.fragment.NoticeViewModel;
import app.ui.listener.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoadingListDetailBinding extends LoadingListBinding implements IndexedClickListener.OnItemClickCallback {
  /**
   * Describes the includes within the seven binding slots that mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public final IndexedClickListener retryCallback;
  /**
   * Starts with all bits set; the invalidateAll at the end of the constructor then replaces the
   * value with 16.
   */
  public long mDirtyFlags = -1L;
  
  static {
    // Seven slots: 0 root, 1 toolbar, 2 container, 3 message, 4 progress bar, 5 retry binding, 6
    // RecyclerView, matching the casts in the private constructor.
    ViewDataBinding.IncludedLayouts l = new ViewDataBinding.IncludedLayouts(7);
    sIncludes = l;
    // Slot 2 (the ConstraintLayout) contains the view_retry include, and its binding is stored in
    // slot 5.
    l.setIncludes(2, new String[] {"view_retry"}, new int[] {5}, new int[] {2131624297});
    SparseIntArray sa = new SparseIntArray();
    sViewsWithIds = sa;
    // The RecyclerView has an id but no binding tag, so it is found by id and put in slot 6.
    sa.put(2131428167, 6);
  }
  public LoadingListDetailBinding(DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the inflated tree once and fills the slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }
  private LoadingListDetailBinding(DataBindingComponent bindingComponent, View view, Object[] populatedBindings) {
    // The slot order must match the base constructor's parameter order; the casts would fail at
    // the first slot holding the wrong view type.
    super(bindingComponent, view, (ProgressBar)((ProgressBar)populatedBindings[4]), (RecyclerView)((RecyclerView)populatedBindings[6]), (TextView)((TextView)populatedBindings[3]), (MaterialToolbar)((MaterialToolbar)populatedBindings[1]), (ButtonTextBinding)((ButtonTextBinding)populatedBindings[5]));
    ((CoordinatorLayout)populatedBindings[0]).setTag(null);
    ((ConstraintLayout)populatedBindings[2]).setTag(null);
    this.progressBar.setTag(null);
    this.messageView.setTag(null);
    this.toolbar.setTag(null);
    // setContainedBinding ties the included retry binding to this one, so it takes part in this
    // binding's rebinds and lifecycle.
    if (this.retryView != null) {
      this.setContainedBinding(this.retryView);
    }

    this.setRootTag(view);
    // A single listener with source id 1; onItemClick ignores the id, so any click from it
    // retries.
    this.retryCallback = new IndexedClickListener(this, 1);
    // invalidateAll must run after retryCallback exists, because the first pass, driven by bit 16,
    // attaches that listener to the retry view.
    this.invalidateAll();
  }

  public final boolean onLoadingChanged(int localFieldId) {
    if (localFieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot: slot 1 is the uiState LiveData registered in
    // executeBindings, so its change sets bit 2, which the 26 mask then picks up.
    switch(localFieldId) {
      case 0:
        return this.onLoadingChanged(fieldId);
      case 1:
        if (fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 2L;
          }
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    NoticeViewModel uiState = this.uiState;
    boolean androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsLoading;
    boolean androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsError;
    boolean isEmpty;

    // 26 is 2|8|16, so recomputation happens when the LiveData changed, uiState was replaced or
    // this is the first pass. For example, after setUiState the flags are 8; 8 & 26 = 8, so
    // visibilities refresh, while 8 & 16 = 0, so listener setup is skipped.
    if ((dirtyFlags & 26L) != 0L) {
      LiveData uiStateLiveData = null;
      if (uiState != null) {
        uiStateLiveData = uiState.getUiStateLiveData();
      }

      // Registering on every pass moves the observer to the current uiState's LiveData, and
      // passing null drops the old observation.
      this.updateLiveDataRegistration(1, uiStateLiveData);
      NoticeUiState uiStateUiState = null;
      if (uiStateLiveData != null) {
        uiStateUiState = (NoticeUiState)uiStateLiveData.getValue();
      }

      // A null uiState, a null LiveData or a LiveData with no value yet all leave the three flags
      // false.
      if (uiStateUiState != null) {
        isEmpty = uiStateUiState.isEmpty();
        androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsLoading = uiStateUiState.isLoading();
        androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsError = uiStateUiState.isError();
      } else {
        isEmpty = false;
        androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsLoading = false;
        androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsError = false;
      }
    } else {
      isEmpty = false;
      androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsLoading = false;
      androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsError = false;
    }

    if ((dirtyFlags & 26L) != 0L) {

      ViewBindingsKt.setVisibleIfTrue(this.progressBar, (boolean) androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsLoading);
      ViewBindingsKt.setVisibleIfTrue(this.messageView, (boolean) isEmpty);
      // The retry view's visibility is set on the included binding and takes effect when
      // executeBindingsOn runs at the end of this pass.
      this.retryView.setVisible((boolean) androidDatabindingViewDataBindingSafeUnboxUiStateUiStateIsError);
    }

    // Bit 16 comes only from invalidateAll, so the toolbar animation, retry listener and root tag
    // are set up once per full invalidate.
    if ((dirtyFlags & 16L) != 0L) {
      ViewBindingsKt.animateLayoutChanges(this.toolbar);
      this.retryView.setClickListener(this.retryCallback);
      ListWriter.setTag(this.getRoot(), 2132017298, this.retryView);
    }

    // The included binding runs last, so in the same pass it applies the visibility and click
    // listener just given to it.
    executeBindingsOn(this.retryView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // Pending work in the included retry binding alone is enough to report this binding as
    // pending.
    return this.retryView.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 16L;
    }

    // Invalidating the retry binding as well makes a full refresh cover its views, not only this
    // layout's.
    this.retryView.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId) {
    NoticeListFragment viewModel = this.viewModel;
    if (viewModel != null) {
      // Before viewModel has been set, a retry click does nothing.
      viewModel.getAdapter().retry();
    }

  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData observed by the included retry binding follows the same lifecycle
    // owner.
    this.retryView.setLifecycleOwner(lifecycleOwner);
  }

  // Variables by their BR ids (the ids the setters notify)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 71 and 23 are the BR ids that setUiState and setViewModel notify; any other id is reported
    // as unhandled.
    if (variableId == 71) {
      setUiState((NoticeViewModel) variable);
      return true;
    }
    if (variableId == 23) {
      setViewModel((NoticeListFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setUiState(NoticeViewModel UiState) {
    this.uiState = UiState;
    synchronized(this) {
      // The flag is set before requestRebind, so the scheduled pass sees bit 8, which lies inside
      // the 26 mask.
      this.mDirtyFlags |= 8L;
    }

    this.notifyPropertyChanged(71);
    this.requestRebind();
  }

  @Override
  public final void setViewModel(NoticeListFragment ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // No block in executeBindings tests bit 4; the new value is used only when the next retry
      // click arrives.
      this.mDirtyFlags |= 4L;
    }

    this.notifyPropertyChanged(23);
    this.requestRebind();
  }
}
