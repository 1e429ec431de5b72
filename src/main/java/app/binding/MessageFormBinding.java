/*
 * Abstract data binding for the post-opinion form layout. It holds the layout's three buttons,
 * message input and toolbar as final fields, plus fragment and view-model variables whose setters
 * a subclass must implement. The static inflate method builds an instance from the
 * fragment_post_opinion layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.hilt.fragment2.PostOpinionFragment;
import app.hilt.fragment2.PostOpinionViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class MessageFormBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final Button emailButton;

  public final Button destinationButton;

  public final Button submitButton;

  public final EditText messageInput;

  public final MaterialToolbar toolbar;

  public PostOpinionFragment mFragment;

  public PostOpinionViewModel mViewModel;

  public MessageFormBinding(Object _bindingComponent, View _root,
      Button emailButton, Button destinationButton, Button submitButton, EditText messageInput,
      MaterialToolbar toolbar) {
    // The 1 is the number of observable fields a subclass may register; the implementation uses
    // slot 0 for the view model's state LiveData.
    super(_bindingComponent, _root, 1);
    this.emailButton = emailButton;
    this.destinationButton = destinationButton;
    this.submitButton = submitButton;
    this.messageInput = messageInput;
    this.toolbar = toolbar;
  }

  public PostOpinionFragment getFragment() {
    return mFragment;
  }

  public PostOpinionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The setters are left abstract so the implementation can mark its own dirty bits and request a
   * rebind when a variable changes.
   */
  public abstract void setFragment(PostOpinionFragment fragment);

  public abstract void setViewModel(PostOpinionViewModel viewModel);

  /**
   * Inflates fragment_post_opinion; with attachToRoot true, the new view is added to root.
   */
  public static MessageFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_post_opinion, root, attachToRoot, null);
  }
}
