/*
 * Binds one receipt row from three values: the receipt, and resource ids for the status text and
 * its colour. Each setter stores its value and calls invalidateAll, so any change schedules a full
 * pass. executeBindings does not check which value changed and writes every view it has data for.
 * Views whose value is missing or zero are left untouched, so a recycled row keeps its earlier
 * content until a new value arrives.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.time.format.DateTimeFormatter;

import app.live.EcReceipt;
import app.ui.ViewBindingsKt;
import com.torvera.android.torvera_tv.R;

/**
 * The binding of layout item_ec_purchase_history, as the app's core mapper builds it: one EC receipt of the purchase
 * history (the receipt list's rows, purchasehistory.ReceiptListAdapter, call it ReceiptItemBinding): the product's
 * image and name, the order code, the payment date, the total and the order status in its colour.
 */
public final class ItemEcPurchaseHistoryBinding extends ViewDataBinding {
  /**
   * Null: no view of this layout is mapped by id.
   */
  public static final android.util.SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags;
  public final ImageView firstImage;
  public final TextView thirdText;
  public final TextView fifthText;
  public final TextView fourthText;
  public final TextView firstText;
  public final TextView secondText;

  /**
   * The views are not passed in the order of their names: after the image come the third, fifth,
   * fourth, first and second texts, and callers must keep exactly this order.
   */
  public ItemEcPurchaseHistoryBinding(Object bindingComponent, View root, ImageView firstImage, TextView thirdText, TextView fifthText, TextView fourthText, TextView firstText, TextView secondText) {
    super(bindingComponent, root, 0);
    this.firstImage = firstImage;
    this.thirdText = thirdText;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  private EcReceipt receipt;
  private int statusText;
  private int statusColor;

  public static ItemEcPurchaseHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_ec_purchase_history, parent, attachToParent);
  }

  public void setReceipt(EcReceipt receipt) {
    this.receipt = receipt;
    // Each setter triggers a full rebind; three setters called in a row set the same flag and
    // schedule one more pass each.
    invalidateAll();
  }

  public void setStatusText(int statusText) {
    this.statusText = statusText;
    invalidateAll();
  }

  public void setStatusColor(int statusColor) {
    this.statusColor = statusColor;
    invalidateAll();
  }

  // Variables by their BR ids: ecReceipt, orderStatusColorResId, orderStatusResId
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Dispatches by data-binding variable id to the matching setter; any other id returns false to
    // report it as unknown.
    if (variableId == 15) {
      setReceipt((EcReceipt) variable);
    } else if (variableId == 51) {
      setStatusColor((Integer) variable);
    } else if (variableId == 52) {
      setStatusText((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    EcReceipt receipt = this.receipt;
    // With no receipt, the image, name, code, date and price keep whatever they showed before.
    if (receipt != null) {
      ViewBindingsKt.loadImage(firstImage, receipt.getProductImage(), null);
      firstText.setText(receipt.getProductName());
      secondText.setText(receipt.getOrderCode());
      // Formats as four-digit year, month and day split by slashes, then a 24-hour time; a payment
      // at half past two in the afternoon shows 14:30.
      thirdText.setText(receipt.getPaidAt().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")));
      // The formatted total is passed as the argument of the ec_receipt_price string resource.
      fourthText.setText(getRoot().getResources().getString(R.string.ec_receipt_price, receipt.getFormattedTotalPrice()));
    }
    // 0 stands for no resource id; setText with 0 would fail the resource lookup.
    if (statusText != 0) {
      fifthText.setText(statusText);
    }
    if (statusColor != 0) {
      // Resolves the colour resource through the view's context before applying it.
      fifthText.setTextColor(getRoot().getContext().getColor(statusColor));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flag counts, since there is no included binding.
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
