/*
 * Implements the post-opinion form binding. It copies the view model's state LiveData into the
 * message field, the submit button and the progress bar, writes edits back into that state, and
 * sends the three button clicks to fragment actions. Setters and LiveData callbacks OR bits into
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * refreshes only the views they cover. Bit 0x1 is the observed state, 0x2 the fragment, 0x4 the
 * view model and 0x8 a full invalidation.
 */
package app.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppConfig;
import app.deeplink.DestinationResolver;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;
import app.ui.listener.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.compat.ContextUtils;
import app.hilt.fragment2.PostOpinionFragment;
import app.hilt.fragment2.PostOpinionSuspendAction;
import app.hilt.fragment2.PostOpinionUiState;
import app.hilt.fragment2.PostOpinionViewModel;
import app.ui.ViewBindingsKt;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("unchecked")
public final class MessageFormBindingImpl extends MessageFormBinding implements IndexedClickListener.OnItemClickCallback  {
  
  // writes edited text back into the current ui state
  public final androidx.databinding.InverseBindingListener messageTextSync = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = messageInput.getText().toString();
      PostOpinionViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData uiStateSource = viewModel.getState();
        if (uiStateSource != null) {
          PostOpinionUiState state = (PostOpinionUiState) uiStateSource.getValue();
          if (state != null) {
            state.setText(text);
          }
        }
      }
    }
  };
  
  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x8, so the
   * first pass does the one-time setup plus a full state read.
   */
  public long dirtyFlags = -1L;
  
  public final ProgressBar progressBar;
  
  public final IndexedClickListener emailListener;
  
  public final IndexedClickListener destinationListener;
  
  public final IndexedClickListener submitListener;
  
  public MessageFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings returns 7 slots: 0 root layout, 1 toolbar, 2 messageInput, 3 submitButton, 4
    // progressBar, 5 emailButton, 6 destinationButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }
  private MessageFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings[5] != null ? ((Button) bindings[5]) : null
      , bindings[6] != null ? ((Button) bindings[6]) : null, bindings[3] != null ? ((Button) bindings[3]) : null
      , bindings[2] != null ? ((EditText) bindings[2]) : null, bindings[1] != null ? ((MaterialToolbar) bindings[1]) : null
      );
    // Each view has now been located, so the marker tags the inflated layout carried for
    // mapBindings are cleared.
    this.emailButton.setTag(null);
    this.destinationButton.setTag(null);
    this.submitButton.setTag(null);
    this.messageInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Each listener carries the source id that onItemClick switches on: 1 submit, 2 email, 3
    // destination.
    this.emailListener = new IndexedClickListener(this, 2);
    this.destinationListener = new IndexedClickListener(this, 3);
    this.submitListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full refresh already covers every other bit.
        dirtyFlags = 0x8L;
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
  public final void setFragment(PostOpinionFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // No executeBindings branch tests bit 0x2; the fragment is read only when a click arrives
        // in onItemClick.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }
  @Override
  public final void setViewModel(PostOpinionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 makes the next pass fetch and re-register the state LiveData of the new view
        // model.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(71);
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local field 0 is the only observed field, the state LiveData registered in executeBindings.
    // A fieldId of 0 marks its whole value as changed and sets bit 0x1.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears the flags under the lock, so changes that arrive while the views update
    // are kept for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PostOpinionViewModel viewModel = this.mViewModel;
    // 0xd is 0x1|0x4|0x8: the state is re-read when its LiveData fires, when the view model
    // changes, or on a full invalidation.
    long uiStateDirty = 0xdL & dirtyFlags;
    boolean notLoading = false;
    String viewModelUiStateSourceValueText = null;
    boolean viewModelUiStateSourceValueLoading;
    if (uiStateDirty != 0L) {
        androidx.lifecycle.MutableLiveData viewModelUiStateSource = viewModel != null ? viewModel.getState() : null;
        // Moves observation slot 0 to the current view model's LiveData, or to none, so only that
        // LiveData triggers onFieldChange.
        updateLiveDataRegistration(0, viewModelUiStateSource);
        PostOpinionUiState viewModelUiStateSourceGetValue = viewModelUiStateSource != null ? (PostOpinionUiState) viewModelUiStateSource.getValue() : null;
        if (viewModelUiStateSourceGetValue != null) {
            notLoading = viewModelUiStateSourceGetValue.getLoading();
            viewModelUiStateSourceValueText = viewModelUiStateSourceGetValue.getText();
        }
        // With no state value both flags stay false, so notLoading ends true: submit shows, the
        // progress bar hides and the text becomes null. Example: loading true gives notLoading
        // false, which hides submit and shows the progress bar.
        viewModelUiStateSourceValueLoading = notLoading;
        notLoading ^= true;
    } else {
        viewModelUiStateSourceValueLoading = false;
    }
    if ((dirtyFlags & 0x8L) != 0L) {
        // Listeners and the text watcher are attached only on a full invalidation. They read
        // mFragment and mViewModel when they fire, so later setter calls need no re-attachment.
        ViewBindingsKt.setClickListener(this.emailButton, this.emailListener);
        ViewBindingsKt.setClickListener(this.destinationButton, this.destinationListener);
        ViewBindingsKt.setClickListener(this.submitButton, this.submitListener);
        TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.messageTextSync);
        ViewBindingsKt.animateLayoutChanges(this.toolbar);
    }
    if (uiStateDirty != 0L) {
        ViewBindingsKt.setVisibleOrInvisible(this.submitButton, notLoading);
        TextViewBindingAdapter.setText(this.messageInput, viewModelUiStateSourceValueText);
        ViewBindingsKt.setVisibleIfTrue(this.progressBar, viewModelUiStateSourceValueLoading);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // Submit goes through the fragment's view model and its getUiState LiveData, not through
        // mViewModel. An empty message posts a fixed id to the toast events. Otherwise the state
        // is replaced with a copy that keeps the text and sets loading true, and
        // PostOpinionSuspendAction is launched in the view model's coroutine scope.
        PostOpinionFragment fragment = mFragment;
        if (fragment != null) {
          fragment.hideKeyboard();
          PostOpinionViewModel viewModel = (PostOpinionViewModel) fragment.getViewModel();
          androidx.lifecycle.MutableLiveData<PostOpinionUiState> uiState = viewModel.getUiState();
          Object current = uiState.getValue();
          if (((PostOpinionUiState) current).getText().length() == 0) {
            Integer emptyMessage = 2132017869;
            viewModel.getToastEvents().setValue(emptyMessage);
          } else {
            Object state = uiState.getValue();
            uiState.setValue(((PostOpinionUiState) state).copy(((PostOpinionUiState) state).getText(), true));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostOpinionSuspendAction(viewModel));
          }
        }
        break;
      }
      case 2: {
        PostOpinionFragment fragment = mFragment;
        if (fragment != null) {
          // Email: a SENDTO intent with a mailto URI. The address, subject and body come from
          // fragment strings, and the body is formatted with the version name, SDK level, device
          // model, user id and version code, in that order. When no app can handle the intent, the
          // ActivityNotFoundException is only logged.
          Intent intent = new Intent("android.intent.action.SENDTO");
          intent.setData(Uri.parse("mailto:"));
          intent.putExtra("android.intent.extra.EMAIL", new String[]{fragment.getString(2132017871)});
          intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(2132017873));
          int sdkInt = Build.VERSION.SDK_INT;
          int userId = ((PostOpinionViewModel) fragment.getViewModel()).getUserRepository().getUserId();
          AppConfig appConfig = fragment.appConfig;
          Integer sdkVersion = sdkInt;
          Integer user = userId;
          Integer versionCode = fragment.appConfig.getVersionCode();
          String body = fragment.getString(2132017872, new Object[]{appConfig.getVersionName(), sdkVersion, Build.MODEL, user, versionCode});
          intent.putExtra("android.intent.extra.TEXT", body);
          try {
            fragment.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            timber.log.Timber.e(e);
          }
        }
        break;
      }
      case 3: {
        PostOpinionFragment fragment = mFragment;
        if (fragment != null) {
          // Destination: the fragment's resolver builds the tab destination with no-op options,
          // and the fragment's navigator moves to it.
          DestinationResolver destinationFactory = fragment.destinationFactory;
          NavDestination destination = destinationFactory.resolve(NavigationParams.TabParams.INSTANCE, NoOpNavOptionsBuilder.INSTANCE);
          ContextUtils.findNavigator(fragment).navigate(destination);
        }
        break;
      }
    }
  }

  // Variables by their BR ids (the ids the setters notify)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 23 sets the fragment and 71 the view model, the same ids the setters notify; any other id
    // returns false and changes nothing.
    if (variableId == 23) {
      setFragment((PostOpinionFragment) variable);
      return true;
    }
    if (variableId == 71) {
      setViewModel((PostOpinionViewModel) variable);
      return true;
    }
    return false;
  }
}
