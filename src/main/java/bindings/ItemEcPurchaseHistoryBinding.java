package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout item_ec_purchase_history, as the app's core mapper builds it. No screen of the app sets a
 * variable on it, so a bind pass has nothing to write into its views.
 */
public final class ItemEcPurchaseHistoryBinding extends ViewDataBinding {
  public static final android.util.SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags;
  public final ImageView firstImage;
  public final TextView thirdText;
  public final TextView fifthText;
  public final TextView fourthText;
  public final TextView firstText;
  public final TextView secondText;

  public ItemEcPurchaseHistoryBinding(Object bindingComponent, View root, ImageView firstImage, TextView thirdText, TextView fifthText, TextView fourthText, TextView firstText, TextView secondText) {
    super(bindingComponent, root, 0);
    this.firstImage = firstImage;
    this.thirdText = thirdText;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.firstText = firstText;
    this.secondText = secondText;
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
      return mDirtyFlags != 0;
    }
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
