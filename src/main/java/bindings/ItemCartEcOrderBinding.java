/*
 * Holds the views of one cart order row: a button, an image and three texts. There are no
 * variables, and executeBindings writes nothing, so whoever shows a row must fill these views
 * directly. invalidateAll only sets the dirty flag and requests a rebind that clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;

/**
 * An order row of the cart (layout item_cart_ec_order): product image, three texts and the remove button.
 */
public final class ItemCartEcOrderBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  public long mDirtyFlags;
  public final ImageButton imageButton;
  public final ImageView image;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;


  /**
   * Takes the views in the order of the fields below and no local fields, so nothing is observed.
   */
  public ItemCartEcOrderBinding(Object bindingComponent, View root, ImageButton imageButton, ImageView image, TextView firstText, TextView secondText, TextView thirdText) {
    super(bindingComponent, root, 0);
    this.imageButton = imageButton;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is written here.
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
