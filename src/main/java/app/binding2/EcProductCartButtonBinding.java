/*
 * setCart and setListener store their value, raise a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock and touches only the views whose
 * input changed. invalidateAll raises the rebind-everything bit, which both update masks include,
 * so one pass refreshes every view. Variable ids 3 and 39 stand for the cart and the listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvera.android.torvera_tv.R;
import com.torvera.android.torvera_tv.core.data.model.Cart;

import app.ui.ViewBindingsKt;

/**
 * The cart button of the shop screens (layout ec_product_cart_button), the Cart twin of the v3
 * button (CardItemBinding): with a cart it shows the total price and quantity, without one the
 * empty-cart group. The whole button takes the listener.
 */
public final class EcProductCartButtonBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cart_icon, 12);
  }

  // bit 0: cart, bit 1: listener, bit 2: rebind everything
  public long mDirtyFlags;
  public final View firstView;
  public final Group secondGroup;
  public final ImageView cartIcon;
  public final Group firstGroup;
  public final TextView secondText;
  public final TextView firstText;
  public Cart cart;
  public View.OnClickListener listener;

  public EcProductCartButtonBinding(Object bindingComponent, View root, View firstView, Group secondGroup, ImageView cartIcon, Group firstGroup, TextView secondText, TextView firstText) {
    super(bindingComponent, root, 0);
    this.firstView = firstView;
    this.secondGroup = secondGroup;
    this.cartIcon = cartIcon;
    this.firstGroup = firstGroup;
    this.secondText = secondText;
    this.firstText = firstText;
  }

  /**
   * With a null parent and no attach, the root comes back detached, and the caller must add the
   * button to a view group itself.
   */
  public static EcProductCartButtonBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.ec_product_cart_button, null, false);
  }

  public Cart getCart() {
    return cart;
  }

  public void setCart(Cart cart) {
    this.cart = cart;
    // The bits change under this binding's monitor, as in executeBindings, so a set from another
    // thread cannot slip between the snapshot and the clear.
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  public void setListener(View.OnClickListener listener) {
    this.listener = listener;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(39);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 3) {
      setCart((Cart) variable);
      return true;
    }
    if (variableId == 39) {
      setListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Cart cart = this.cart;
    boolean noCart = false;
    String price = null;
    String quantity = null;
    // Mask 5 is the cart bit plus the full bit, and mask 6 is the listener bit plus the full bit.
    // For example, after setListener alone the flags are 2, so only the click listener is set
    // again.
    if ((dirtyFlags & 5) != 0) {
      noCart = cart == null;
      if (!noCart) {
        // Both numbers use the default locale's grouping; e.g. 12345 becomes 12,345 in English.
        price = String.format("%,d", cart.getTotalPrice());
        quantity = String.format("%,d", cart.getTotalQuantity());
      }
    }
    if ((dirtyFlags & 6) != 0) {
      firstView.setOnClickListener(listener);
    }
    if ((dirtyFlags & 5) != 0) {
      // Exactly one group gets true; with no cart, both texts are given null.
      ViewBindingsKt.setVisibleIfTrue(secondGroup, !noCart);
      ViewBindingsKt.setVisibleIfTrue(firstGroup, noCart);
      TextViewBindingAdapter.setText(secondText, price);
      TextViewBindingAdapter.setText(firstText, quantity);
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
      // Assigning 4 rather than or-ing it in drops the cart and listener bits, which 4 already
      // covers.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
