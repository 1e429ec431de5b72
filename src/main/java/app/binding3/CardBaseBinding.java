/*
 * Declares the views and the item variable of an upcoming-episode card, for a subclass to fill and
 * rebind. The constructor takes the views in an order unlike the field order, so callers must pass
 * them as the parameter list reads, not as the fields are declared.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.live.HomeItem.UpcomingEpisode;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int NO_ID = 0;

  public UpcomingEpisode item;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView footerView;
  @NonNull
  public final TextView bodyView;
  /**
   * Marked nullable, as subtitleView is, so code that touches it must check for null first. The
   * other views are declared non-null.
   */
  @Nullable
  public final TextView badgeView;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final TextView countView;
  @NonNull
  public final TextView durationView;
  @NonNull
  public final ImageView leftIconView;
  @NonNull
  public final ImageView rightIconView;
  @NonNull
  public final TextView ratingView;
  @NonNull
  public final ImageView imageView;
  @Nullable
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;

  public CardBaseBinding(Object _bindingComponent, View _root, CardView cardView,
      ImageView leftIconView, ImageView rightIconView, ImageView imageView, TextView dateView,
      TextView footerView, TextView bodyView, TextView badgeView, TextView tagView,
      TextView countView, TextView durationView, TextView ratingView, TextView subtitleView,
      TextView titleView) {
    // Zero means this binding observes no observable fields or LiveData of its own.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.imageView = imageView;
    this.dateView = dateView;
    this.footerView = footerView;
    this.bodyView = bodyView;
    this.badgeView = badgeView;
    this.tagView = tagView;
    this.countView = countView;
    this.durationView = durationView;
    this.ratingView = ratingView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable UpcomingEpisode Item);
}
