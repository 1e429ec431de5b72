package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the purchase row of the cart (CommentDetailBinding, layout item_cart_purchase): a group,
 * the action button and four texts.
 */
public abstract class CommentDetailBindingBase extends ViewDataBinding {
  public final View group;
  public final View actionButton;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView dateView;
  public final View bodyView;

  public CommentDetailBindingBase(Object bindingComponent, View root, View group, View actionButton, TextView titleView,
      TextView subtitleView, TextView dateView, View bodyView) {
    super(bindingComponent, root, 0);
    this.group = group;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.bodyView = bodyView;
  }
}
