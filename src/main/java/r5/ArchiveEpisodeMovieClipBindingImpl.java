/*
 * Concrete binding for the archive clip layout. Static tables describe 18 view slots and two
 * included layouts. The constructor casts the mapped slots into fields, links the included
 * bindings, and makes three IndexedClickListeners that report back through onItemClick. Setters
 * and live data changes set bits in dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, reads the uiState loading and error flags, and shows or hides the loading
 * and retry areas. The full-rebind bit also attaches the click listeners.
 */
package r5;

import app.binding.ListWriter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.IndexedClickListener;
import com.torvera.android.torvera_tv.R;

public final class ArchiveEpisodeMovieClipBindingImpl extends ArchiveEpisodeMovieClipBinding implements IndexedClickListener.OnItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // 18 slots in total. Slot 3 hosts view_loading, which is bound into slot 5. Slot 4 hosts
    // view_retry, which is bound into slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(3, 
            new String[] {"view_loading"},
            new int[] {5},
            new int[] {R.layout.view_loading});
    sIncludes.setIncludes(4, 
            new String[] {"view_retry"},
            new int[] {6},
            new int[] {R.layout.view_retry});
    // Eleven view ids map to slots 7 through 17, so mapBindings can place views that have ids but
    // no binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427446, 7);
    sViewsWithIds.put(2131427741, 8);
    sViewsWithIds.put(2131428172, 9);
    sViewsWithIds.put(2131428452, 10);
    sViewsWithIds.put(2131428211, 11);
    sViewsWithIds.put(2131427615, 12);
    sViewsWithIds.put(2131427557, 13);
    sViewsWithIds.put(2131428213, 14);
    sViewsWithIds.put(2131428212, 15);
    sViewsWithIds.put(2131428275, 16);
    sViewsWithIds.put(2131427690, 17);
  }

  // views
  @NonNull
  public final ConstraintLayout containerLayout2;
  @NonNull
  public final ConstraintLayout retryLayout;
  @NonNull
  public final IndexedClickListener backListener;
  @NonNull
  public final IndexedClickListener stateListener;
  @NonNull
  public final IndexedClickListener playListener;
  // dirty flag
  public  long dirtyFlags = -1L;

  public ArchiveEpisodeMovieClipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ArchiveEpisodeMovieClipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in parameter order, not index order; for example, slot 12 becomes titleView
    // and slot 17 becomes durationView. Slots 7, 10 and 13 are mapped but not kept as fields.
    super(bindingComponent, root
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.view.View) bindings[15]
        , (android.widget.SeekBar) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (app.binding2.TextBinding) bindings[5]
        , (app.binding2.ButtonTextBinding) bindings[6]
        );
    // Clearing the tags removes the markers that mapBindings used to locate bound views.
    this.playButton.setTag(null);
    this.retryButton.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.containerLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.containerLayout2.setTag(null);
    this.retryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.retryLayout.setTag(null);
    // included bindings point back to this binding
    ViewDataBinding optionsBinding = this.optionsViewModel;
    // Linking each included binding lets its changes reach this binding, and lets this binding
    // drive its lifecycle.
    if (optionsBinding != null) {
      setContainedBinding(optionsBinding);
    }
    ViewDataBinding retryIncludedBinding = this.retryBinding;
    if (retryIncludedBinding != null) {
      setContainedBinding(retryIncludedBinding);
    }
    setRootTag(root);
    // listeners
    this.backListener = new IndexedClickListener(this, 2);
    this.stateListener = new IndexedClickListener(this, 3);
    this.playListener = new IndexedClickListener(this, 1);
    // Runs last, so the first binding pass sees every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set. Because the 0x31 mask in executeBindings includes 0x20,
      // the uiState is also read: 0x20 & 0x31 = 0x20, which is non-zero.
      dirtyFlags = 0x20L;
    }
    // Each included binding tracks its own flags, so it must be invalidated separately.
    optionsViewModel.invalidateAll();
    retryBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has dirty bits, or if either included binding reports pending work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (optionsViewModel.hasPendingBindings()) {
      return true;
    }
    if (retryBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData observed inside the included bindings also follows the owner's
    // lifecycle.
    optionsViewModel.setLifecycleOwner(lifecycleOwner);
    retryBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable app.episodedetail.ArchiveEpisodeMovieClipViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 forces the uiState to be re-read from the new view model on the next pass.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setActivity(@Nullable com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // No view update checks bit 0x8. onItemClick reads mActivity at click time instead.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only fieldId 0, meaning the whole observed object changed, marks a bit. Other ids return
    // false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUiState(fieldId);
      case 1 :
        return onChangeOptionsViewModel(fieldId);
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  public final boolean onChangeViewModelUiState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeOptionsViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelUiStateError = false;
    boolean viewModelUiStateLoading = false;
    MutableLiveData viewModelUiState = null;
    app.episodedetail.ArchiveEpisodeMovieClipUiState viewModelUiStateGetValue = null;
    app.episodedetail.ArchiveEpisodeMovieClipViewModel viewModel = mViewModel;

    // 0x31 combines the uiState (0x1), viewModel (0x10) and full-rebind (0x20) bits.
    if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.uiState
          viewModelUiState = viewModel.getUiState();
        }
        // Registers the live data as local field 0, or drops the observer when it is null. Later
        // value changes then arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, viewModelUiState);

        if (viewModelUiState != null) {
          // read the current value of viewModel.uiState
          viewModelUiStateGetValue = (app.episodedetail.ArchiveEpisodeMovieClipUiState) viewModelUiState.getValue();
        }

        // If the view model, its live data or the current value is null, both flags stay false, so
        // the loading and retry areas are hidden.
        if (viewModelUiStateGetValue != null) {
          // read the error flag
          viewModelUiStateError = viewModelUiStateGetValue.getError();
          // read the loading flag
          viewModelUiStateLoading = viewModelUiStateGetValue.getLoading();
        }
    }
    // Listeners are attached only on a full rebind, because the listener fields never change after
    // construction.
    if ((dirtyFlags & 0x20L) != 0) {
      this.playButton.setOnClickListener(this.playListener);
      this.retryBinding.setClickListener(this.stateListener);
      ListWriter.setTag(getRoot(), 2132017206, this.retryBinding);
      this.retryButton.setOnClickListener(this.backListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Loading shows containerLayout2 and the loading include, and error shows retryLayout and
      // the retry include. When both flags are true, both areas are visible.
      app.ui.ViewBindingsKt.setVisibleIfTrue(this.containerLayout2, viewModelUiStateLoading);
      app.ui.ViewBindingsKt.setVisibleIfTrue(this.retryLayout, viewModelUiStateError);
      this.optionsViewModel.setVisible(viewModelUiStateLoading);
      this.retryBinding.setVisible(viewModelUiStateError);
    }
    // Included bindings run after this binding has set their visibility, so the new values apply
    // in the same pass.
    executeBindingsOn(optionsViewModel);
    executeBindingsOn(retryBinding);
  }
  /**
   * The click listeners' callback: 1 (the play button) asks to make the clip, 2 (the button
   * beside it) leaves the screen, 3 (the retry row) loads the archive again.
   */
  @Override
  public void onItemClick(int sourceId) {
    // Clicks that arrive before setActivity, or after the activity is cleared to null, are
    // ignored.
    com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity activity = mActivity;
    if (activity == null) {
      return;
    }
    // Ids other than 1, 2 and 3 do nothing.
    switch (sourceId) {
      case 1:
        activity.onClickClip();
        break;
      case 2:
        activity.finish();
        break;
      case 3:
        activity.onClickRetry();
        break;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused, so the variables can only be set through setViewModel and setActivity.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.uiState
      flag 1 (0x2L): optionsViewModel
      flag 2 (0x4L): retryBinding
      flag 3 (0x8L): activity
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): full rebind
    flag mapping end*/
}
