package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;

/**
 * The top bar of the player (layout view_player_top): back button, five panels, an image, a divider and five texts.
 */
public final class ViewPlayerTopBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  public long mDirtyFlags;
  public final ImageButton imageButton;
  public final ConstraintLayout firstLayout;
  public final ConstraintLayout secondLayout;
  public final ConstraintLayout thirdLayout;
  public final ConstraintLayout fourthLayout;
  public final ConstraintLayout fifthLayout;
  public final ImageView image;
  public final View plainView;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;
  public final TextView fifthText;


  public ViewPlayerTopBinding(Object bindingComponent, View root, ImageButton imageButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ImageView image, View plainView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
    super(bindingComponent, root, 0);
    this.imageButton = imageButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.image = image;
    this.plainView = plainView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
