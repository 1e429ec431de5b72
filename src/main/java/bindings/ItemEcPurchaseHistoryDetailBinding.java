/*
 * Binds one ordered product into an image, a name text, a subtotal text and a quantity text.
 * Callers hand the order to setOrder, or to setVariable, which calls setOrder. setOrder stores the
 * order and calls invalidateAll, which sets the single dirty flag and requests a rebind.
 * executeBindings then clears the flag and rewrites the views from the stored order; with only one
 * flag there is no per-field tracking.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingsKt;
import com.torvera.android.torvera_tv.R;
import com.torvera.android.torvera_tv.core.data.model.EcReceiptOrder;

/**
 * The binding of layout item_ec_purchase_history_detail, as the app's core mapper builds it: one ordered product of an
 * EC receipt (the receipt detail's rows, purchasehistory.ReceiptOrderAdapter, call it ReceiptOrderItemBinding): the
 * product's image and name, its subtotal and the quantity.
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

  private EcReceiptOrder order;

  public EcReceiptOrder getOrder() {
    return order;
  }

  public void setOrder(EcReceiptOrder order) {
    this.order = order;
    invalidateAll();
  }

  // Variables by their BR ids: ecReceiptOrder, order
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Both accepted ids go to the same setter and any other id returns false; a non-null value
    // under either id that is not an EcReceiptOrder makes the cast throw ClassCastException, while
    // null clears the order.
    if (variableId != 16 && variableId != 50) {
      return false;
    }
    setOrder((EcReceiptOrder) variable);
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared under the lock before the views are read, so a setOrder that arrives
      // during the pass marks the binding dirty again instead of being lost.
      mDirtyFlags = 0;
    }
    EcReceiptOrder order = this.order;
    // With no order or no product, the image and name are cleared, so a reused binding does not
    // keep a previous product's picture or name.
    if (order != null && order.getEcProduct() != null) {
      ViewBindingsKt.loadImage(imageView, order.getEcProduct().getPreferredImageUrl(), null);
      firstText.setText(order.getEcProduct().getName());
    } else {
      imageView.setImageDrawable(null);
      firstText.setText(null);
    }
    // With a null order the subtotal and quantity texts keep whatever they showed before; for a
    // quantity of 3 the third text reads "× 3".
    if (order != null) {
      secondText.setText(getRoot().getResources().getString(R.string.ec_receipt_price, order.getFormattedSubtotal()));
      thirdText.setText("× " + order.getQuantity());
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
