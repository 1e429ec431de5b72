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
import app.generated.callback.ClickListener;
import app.hilt.fragment2.PostOpinionFragment;
import app.hilt.fragment2.PostOpinionSuspendAction;
import app.hilt.fragment2.PostOpinionUiState;
import app.hilt.fragment2.PostOpinionViewModel;
import app.ui.ViewBindingsKt;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the opinion form. It observes one source, uiStateSource, and routes three buttons through
 * one click callback by id.
 */
@SuppressWarnings("unchecked")
public final class MessageFormBindingImpl extends MessageFormBinding implements ClickListener.ClickHandler  {
  
  // writes edited text back into the current ui state
  public final S1.e_2 messageTextSync = new S1.e_2() {
    @Override
    public final void a() {
      String text = messageInput.getText().toString();
      PostOpinionViewModel viewModel = mViewModel;
      // A null at any step drops the edit without notice.
      if (viewModel != null) {
        androidx.lifecycle.B_2 uiStateSource = viewModel.uiStateSource;
        if (uiStateSource != null) {
          PostOpinionUiState state = (PostOpinionUiState) uiStateSource.d();
          if (state != null) {
            // The edit goes into the current state object in place and nothing is posted. Typing
            // therefore notifies no observer and does not rerun K().
            state.text = text;
          }
        }
      }
    }
  };
  
  /**
   * Starts with every bit set, so nothing counts as bound yet.
   */
  public long dirtyFlags = -1L;
  
  public final ProgressBar progressBar;
  
  public final ClickListener emailListener;
  
  public final ClickListener destinationListener;
  
  public final ClickListener submitListener;
  
  public MessageFormBindingImpl(S1.c_2 bindingComponent, View root) {
    this(bindingComponent, root, S1.g_2.S(bindingComponent, root, 7, null, null));
  }
  private MessageFormBindingImpl(S1.c_2 bindingComponent, View root, Object[] bindings) {
    // Slots are passed in parameter order, not slot order. For example, slot 5 becomes emailButton
    // and slot 2 becomes messageInput.
    super(bindingComponent, root, bindings[5] != null ? ((Button) bindings[5]) : null
      , bindings[6] != null ? ((Button) bindings[6]) : null, bindings[3] != null ? ((Button) bindings[3]) : null
      , bindings[2] != null ? ((EditText) bindings[2]) : null, bindings[1] != null ? ((MaterialToolbar) bindings[1]) : null
      );
    this.emailButton.setTag(null);
    this.destinationButton.setTag(null);
    this.submitButton.setTag(null);
    this.messageInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.toolbar.setTag(null);
    Z(root);
    // These ids pick the branch in _internalCallbackOnClick: 1 submit, 2 email, 3 destination.
    this.emailListener = new ClickListener(this, 2);
    this.destinationListener = new ClickListener(this, 3);
    this.submitListener = new ClickListener(this, 1);
    Q();
  }
  
  @Override
  public final void Q() {
    synchronized(this) {
        // 0x8 is the one-time setup flag: click listeners, text sync and the toolbar animation.
        dirtyFlags = 0x8L;
    }
    V();
  }
  
  @Override
  public final boolean O() {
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
        // 0x2 appears in no mask in K(), so a new fragment rebinds nothing. Click handlers read
        // mFragment at click time.
        dirtyFlags |= 0x2L;
    }
    F(23);
    V();
  }
  @Override
  public final void setViewModel(PostOpinionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    F(71);
    V();
  }
  
  @Override
  public final boolean T(Object object, int localFieldId, int fieldId) {
    boolean changed = false;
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
  public final void K() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PostOpinionViewModel viewModel = this.mViewModel;
    // 0xd covers a state change (0x1), a new view model (0x4) and first setup (0x8).
    long uiStateDirty = 0xdL & dirtyFlags;
    boolean notLoading = false;
    String viewModelUiStateSourceValueText = null;
    boolean viewModelUiStateSourceValueLoading;
    if (uiStateDirty != 0L) {
        androidx.lifecycle.D_2 viewModelUiStateSource = viewModel != null ? viewModel.uiStateSource : null;
        a0(0, viewModelUiStateSource);
        PostOpinionUiState viewModelUiStateSourceGetValue = viewModelUiStateSource != null ? (PostOpinionUiState) viewModelUiStateSource.d() : null;
        if (viewModelUiStateSourceGetValue != null) {
            // notLoading holds the loading value here and is flipped below. Example: loading true
            // shows the progress bar and hides submit. With no state, both stay false, so submit
            // shows and the text is null.
            notLoading = viewModelUiStateSourceGetValue.loading;
            viewModelUiStateSourceValueText = viewModelUiStateSourceGetValue.text;
        }
        viewModelUiStateSourceValueLoading = notLoading;
        notLoading ^= true;
    } else {
        viewModelUiStateSourceValueLoading = false;
    }
    if ((dirtyFlags & 0x8L) != 0L) {
        ViewBindingsKt.setOnClick(this.emailButton, this.emailListener);
        ViewBindingsKt.setOnClick(this.destinationButton, this.destinationListener);
        ViewBindingsKt.setOnClick(this.submitButton, this.submitListener);
        T1.c_2.b(this.messageInput, this.messageTextSync);
        ViewBindingsKt.animateLayoutChanges(this.toolbar);
    }
    if (uiStateDirty != 0L) {
        ViewBindingsKt.setVisibleOrInvisible(this.submitButton, notLoading);
        T1.c_2.a(this.messageInput, viewModelUiStateSourceValueText);
        ViewBindingsKt.setVisibleIfTrue(this.progressBar, viewModelUiStateSourceValueLoading);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    switch(sourceId) {
      // Empty text posts an error message id instead of submitting. Otherwise the copy keeps the
      // first field (default mask 1) and sets the second to true before the save starts.
      case 1: {
        PostOpinionFragment fragment = mFragment;
        if (fragment != null) {
          fragment.hideKeyboard();
          PostOpinionViewModel viewModel = (PostOpinionViewModel) fragment.viewModel$delegate.getValue();
          androidx.lifecycle.D_2<PostOpinionUiState> uiState = viewModel.uiState;
          Object current = uiState.d();
          if (((PostOpinionUiState) current).text.length() == 0) {
            Integer emptyMessage = 2132017869;
            viewModel.errorMessage.j(emptyMessage);
          } else {
            Object state = uiState.d();
            uiState.j(PostOpinionUiState.copy$default((PostOpinionUiState) state, null, true, 1));
            C0.G_2.j(C0.G_2.h(viewModel), null, null, new PostOpinionSuspendAction(viewModel, null), 3);
          }
        }
        break;
      }
      case 2: {
        PostOpinionFragment fragment = mFragment;
        if (fragment != null) {
          // SENDTO with a mailto: URI. The body is formatted with the version name, SDK level,
          // device model, user id and version code, in that order.
          Intent intent = new Intent("android.intent.action.SENDTO");
          intent.setData(Uri.parse("mailto:"));
          intent.putExtra("android.intent.extra.EMAIL", new String[]{fragment.getString(2132017871)});
          intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(2132017873));
          int sdkInt = Build.VERSION.SDK_INT;
          int userId = ((PostOpinionViewModel) fragment.viewModel$delegate.getValue()).account.getUserId();
          AppConfig appConfig = fragment.appConfig;
          Integer sdkVersion = sdkInt;
          Integer user = userId;
          Integer versionCode = fragment.appConfig.versionCode;
          String body = fragment.y(new Object[]{appConfig.versionName, sdkVersion, Build.MODEL, user, versionCode}, 2132017872);
          intent.putExtra("android.intent.extra.TEXT", body);
          try {
            fragment.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            Lf.a_2.e(e);
          }
        }
        break;
      }
      case 3: {
        PostOpinionFragment fragment = mFragment;
        if (fragment != null) {
          DestinationResolver destinationFactory = fragment.destinationFactory;
          // Resolves the tab destination and navigates to it.
          NavDestination destination = destinationFactory.resolve(NavigationParams.TabParams.INSTANCE, NoOpNavOptionsBuilder.INSTANCE);
          Aa.t_2.q(fragment).s(destination);
        }
        break;
      }
    }
  }
}
