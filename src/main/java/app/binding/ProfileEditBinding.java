/*
 * Abstract binding for the profile update form. It holds the update button, input field, profile
 * image, progress bar, scroll view, length counter and toolbar, plus fragment and view-model
 * variables whose setters a subclass must implement.
 */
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

public abstract class ProfileEditBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final Button updateButton;

  public final EditText inputField;

  public final ImageView profileImage;

  public final ProgressBar progressBar;

  public final ScrollView contentScroll;

  public final TextView lengthCounter;

  public final MaterialToolbar toolbar;

  public UpdateProfileFragment fragment;

  public UpdateProfileViewModel viewModel;

  public ProfileEditBinding(Object _bindingComponent, View _root,
      Button actionButton, EditText inputField, ImageView imageView, ProgressBar progressBar,
      ScrollView scrollView, TextView statusText, MaterialToolbar toolbar) {
    // The 6 reserves six observable-field slots in which a subclass can register LiveData.
    super(_bindingComponent, _root, 6);
    // Parameter names differ from the fields: actionButton goes to updateButton, imageView to
    // profileImage, scrollView to contentScroll and statusText to lengthCounter.
    this.updateButton = actionButton;
    this.inputField = inputField;
    this.profileImage = imageView;
    this.progressBar = progressBar;
    this.contentScroll = scrollView;
    this.lengthCounter = statusText;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(UpdateProfileFragment fragment);

  public abstract void setViewModel(UpdateProfileViewModel viewModel);
}
