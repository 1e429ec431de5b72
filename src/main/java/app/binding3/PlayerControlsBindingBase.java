package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the idle player controls on a recipe card (PlayerControlsBinding2): title, rewind and
 * forward buttons, thumbnail and the two time texts.
 */
public abstract class PlayerControlsBindingBase extends ViewDataBinding {
  public final TextView titleText;
  public final View rewindButton;
  public final View thumbnail;
  public final TextView currentTimeText;
  public final View forwardButton;
  public final TextView totalTimeText;

  public PlayerControlsBindingBase(Object bindingComponent, View root, TextView titleText, View rewindButton, View thumbnail,
      TextView currentTimeText, View forwardButton, TextView totalTimeText) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.rewindButton = rewindButton;
    this.thumbnail = thumbnail;
    this.currentTimeText = currentTimeText;
    this.forwardButton = forwardButton;
    this.totalTimeText = totalTimeText;
  }
}
