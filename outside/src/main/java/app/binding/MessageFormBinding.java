package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.hilt.fragment2.PostOpinionFragment;
import app.hilt.fragment2.PostOpinionViewModel;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding for the message form. It holds the five bound views plus the fragment and view
 * model variables the subclass reads.
 */
public abstract class MessageFormBinding extends S1.g_2 {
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
    super(1, _root, _bindingComponent);
    this.emailButton = emailButton;
    this.destinationButton = destinationButton;
    this.submitButton = submitButton;
    this.messageInput = messageInput;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which also marks the binding for rebinding.
   */
  public abstract void setFragment(PostOpinionFragment fragment);

  public abstract void setViewModel(PostOpinionViewModel viewModel);
}
