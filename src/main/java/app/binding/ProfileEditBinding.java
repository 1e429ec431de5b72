package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import profile.update.UpdateProfileFragment;
import profile.update.UpdateProfileViewModel;

/**
 * Base binding for profile editing. It holds seven views plus the fragment and view model
 * variables.
 */
public abstract class ProfileEditBinding extends S1.g_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final Button actionButton;

  public final EditText inputField;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final ScrollView scrollView;

  public final TextView statusText;

  public final MaterialToolbar toolbar;

  public UpdateProfileFragment mFragment;

  public UpdateProfileViewModel mViewModel;

  public ProfileEditBinding(Object _bindingComponent, View _root,
      Button actionButton, EditText inputField, ImageView imageView, ProgressBar progressBar,
      ScrollView scrollView, TextView statusText, MaterialToolbar toolbar) {
    super(6, _root, _bindingComponent);
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value and marks it for rebinding.
   */
  public abstract void setFragment(UpdateProfileFragment fragment);

  public abstract void setViewModel(UpdateProfileViewModel viewModel);
}
