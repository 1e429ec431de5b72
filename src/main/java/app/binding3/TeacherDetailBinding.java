/*
 * Binds the teacher detail screen to its view model: LiveData for loading and error state drive
 * the list's visibility, the refresh spinner and an included retry panel, whose own binding is
 * nested in this one. Setters and change callbacks only set bits in mDirtyFlags; executeBindings
 * snapshots and clears them, reads the values their masks select, then runs the panel's bindings.
 * Pull-to-refresh and the panel's retry click both reload the teacher through the activity's view
 * model and then refresh or retry its episode adapter.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ButtonTextBinding;
import app.binding.ListWriter;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import app.ui.listener.RefreshListenerAdapter;

import com.torvera.android.torvera_tv.feature.teacher.TeacherDetailActivity;
import com.torvera.android.torvera_tv.feature.teacher.TeacherDetailViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.torvera.android.torvera_tv.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public final class TeacherDetailBinding extends AbstractTeacherDetailBinding implements RefreshListenerAdapter.RefreshCallback, IndexedClickListener.OnItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray VIEW_IDS;

  static {
    String[] layouts = {"view_retry"};
    // Slot 0, the root, includes one layout, view_retry, whose binding lands in slot 3 and is
    // passed to the superclass as the panel.
    INCLUDES.setIncludes(0, layouts, new int[] {3}, new int[] {2131624297});
    VIEW_IDS = new SparseIntArray();
    // The toolbar is found by its id and placed in slot 4.
    VIEW_IDS.put(R.id.toolbar, 4);
  }
  // listeners
  public final RefreshListenerAdapter mCallback12;
  public final IndexedClickListener mCallback13;
  // -----------------
  public long mDirtyFlags = -1L;

  public TeacherDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }

  private TeacherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        , (MaterialToolbar) bindings[4]
        , (ButtonTextBinding) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.teacherList.setTag(null);
    this.refreshLayout.setTag(null);
    // the included retry panel is contained in this binding
    ViewDataBinding containedBinding = this.panel;
    if (containedBinding != null) {
        setContainedBinding(containedBinding);
    }
    setRootTag(root);
    // listeners
    mCallback12 = new RefreshListenerAdapter(this);
    mCallback13 = new IndexedClickListener(this, 2);
    // binding each view binding and handlers
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 panel changed, 0x2 error changed, 0x4 loading changed, 0x8 activity set,
        // 0x10 view model set, 0x20 full rebind; 0x40 and 0x80 are set inside executeBindings for
        // loading and not loading. The panel is invalidated as well, so a full rebind reaches its
        // views too.
        mDirtyFlags = 0x20L;
    }
    this.panel.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included panel counts as pending here too.
    if (this.panel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setActivity(TeacherDetailActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
        // Bit 0x8 is in no mask of executeBindings; the activity is only read when a callback
        // fires.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 23) {
      setActivity((TeacherDetailActivity) variable);
      return true;
    }
    if (variableId == 71) {
      setViewModel((TeacherDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(TeacherDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The panel gets the same owner so the included binding observes its LiveData under the same
    // lifecycle.
    this.panel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the registrations: 0 panel, 1 hasError, 2 isLoading; only fieldId 0 marks
    // anything dirty.
    switch (localFieldId) {
      case 0 :
        return onChangePanel(fieldId);
      case 1 :
        return onChangeViewModelError(fieldId);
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
  public final boolean onChangeViewModelError(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangePanel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    TeacherDetailViewModel viewModel = this.viewModel;
    // Mask 0x36 covers the view model, error, loading and full-rebind bits; the loading value is
    // read whenever any of them is set.
    long viewModelDirty = dirtyFlags & 0x36L;
    LiveData<Boolean> viewModelError;
    boolean isLoading;
    boolean notLoading;
    Boolean viewModelErrorGetValue;

    if (viewModelDirty != 0) {
        // Mask 0x32 leaves out the loading bit 0x4, so a loading change alone skips the error read
        // here.
        if ((dirtyFlags & 0x32L) != 0) {
            viewModelError = viewModel != null ? viewModel.getHasError() : null;
            updateLiveDataRegistration(1, viewModelError);
            viewModelErrorGetValue = viewModelError != null ? viewModelError.getValue() : null;
        }
        else {
            viewModelError = null;
            viewModelErrorGetValue = null;
        }
        LiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
        updateLiveDataRegistration(2, viewModelIsLoading);
        isLoading = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        notLoading = !isLoading;
        if (viewModelDirty != 0) {
            if (notLoading) {
                    // 0x80 (not loading) makes the error read below happen; 0x40 marks the loading
                    // case.
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    else {
        isLoading = false;
        notLoading = false;
        viewModelError = null;
        viewModelErrorGetValue = null;
    }

    // the error is only read when nothing is loading
    boolean noError;
    // Example: a loading change sets only 0x4, so the error was not read above; when loading is
    // false, this branch fetches it from the view model. When loading is true, noError stays
    // false.
    if ((dirtyFlags & 0x80L) != 0) {
        if (viewModel != null) {
            viewModelError = viewModel.getHasError();
        }
        updateLiveDataRegistration(1, viewModelError);
        if (viewModelError != null) {
            viewModelErrorGetValue = viewModelError.getValue();
        }
        noError = !safeUnbox(viewModelErrorGetValue);
    }
    else {
        noError = false;
    }

    long listDirty = dirtyFlags & 0x36L;
    // The list shows only when neither loading nor in error: isLoading false and hasError false
    // make notLoading and noError both true.
    boolean listVisible = listDirty != 0 && notLoading ? noError : false;
    if (listDirty != 0) {
        ViewBindingsKt.setVisibleIfTrue(this.teacherList, listVisible);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        this.refreshLayout.setOnRefreshListener(mCallback12);
        // A full rebind attaches the refresh listener and the panel's click listener, since both
        // listener objects are final.
        this.panel.setClickListener(mCallback13);
        ListWriter.setTag(getRoot(), 2132017298, this.panel);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // Mask 0x34: the spinner follows isLoading when loading, the view model or everything
        // changed.
        this.refreshLayout.setRefreshing(isLoading);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // The raw Boolean is passed on and may be null when the view model or its LiveData is
        // absent.
        this.panel.setVisible(viewModelErrorGetValue);
    }
    // Runs the included panel's pending bindings after this binding's own.
    executeBindingsOn(this.panel);
  }

  // callback impls
  @Override
  public final void refresh() {
    TeacherDetailActivity activity = this.activity;
    if (activity != null) {
        // Both callbacks reload the teacher; refresh() then refreshes the episode adapter, while a
        // retry click asks it to retry.
        activity.getViewModel().loadTeacher();
        activity.getEpisodeAdapter().refresh();
    }
  }

  @Override
  public final void onItemClick(int index) {
    TeacherDetailActivity activity = this.activity;
    if (activity != null) {
        activity.getViewModel().loadTeacher();
        activity.getEpisodeAdapter().retry();
    }
  }
}
