package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.binding3.PlayerControlsBindingImpl;

/**
 * The top bar of the player (layout view_player_top) as the root mapper builds it: back button,
 * five panels, an image, a divider and five texts. The live screen's binding includes it as a
 * PlayerControlsBinding, so it is one: each view goes back to the slot (binding_N) it came from,
 * which PlayerControlsBindingImpl reads.
 */
public final class ViewPlayerTopBinding extends PlayerControlsBindingImpl {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  public long mDirtyFlags;
  public final ImageButton imageButton;
  public final ImageView image;
  public final View plainView;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;
  public final TextView fifthText;

  public ViewPlayerTopBinding(Object bindingComponent, View root, ImageButton imageButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ImageView image, View plainView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
    super((DataBindingComponent) bindingComponent, root, slots(imageButton, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, image, plainView, firstText, secondText, thirdText, fourthText, fifthText));
    this.imageButton = imageButton;
    this.image = image;
    this.plainView = plainView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /** The mapper hands the views over in this order: slots 1, 13, 11, 10, 12, 9, 4, 6, 3, 2, 7, 8, 5. */
  private static Object[] slots(View... views) {
    int[] slot = {1, 13, 11, 10, 12, 9, 4, 6, 3, 2, 7, 8, 5};
    Object[] bindings = new Object[14];
    for (int i = 0; i < slot.length; i++) {
      bindings[slot[i]] = views[i];
    }
    return bindings;
  }
}
