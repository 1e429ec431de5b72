package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout item_ec_purchase_history_detail, as the app's core mapper builds it. No screen of the app sets a
 * variable on it, so a bind pass has nothing to write into its views.
 */
public final class ItemEcPurchaseHistoryDetailBinding extends ViewDataBinding {
  public static final android.util.SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags;
  public final ImageView imageView;
  public final TextView thirdText;
  public final TextView firstText;
  public final TextView secondText;

  public ItemEcPurchaseHistoryDetailBinding(Object bindingComponent, View root, ImageView imageView, TextView thirdText, TextView firstText, TextView secondText) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.thirdText = thirdText;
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
