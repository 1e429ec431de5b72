/*
 * Abstract binding of a planning episode card. The constructor fixes the card, the cover image and
 * four text views once. The PlanningEpisode is held in lesson, which getItem reads back; how
 * setItem stores and binds it is left to a subclass.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.live.HomeItem.PlanningEpisode;

/**
 * Views and variable of a planning episode card of the top page (CardItemBinding builds it): the
 * card, its cover image and its texts.
 */
public abstract class PlanningEpisodeBinding extends ViewDataBinding {
  public final CardView cardView;
  public final ImageView imageView;
  public final TextView planningTextView;
  public final TextView promotionalTextView;
  public final TextView teacherNameView;
  public final TextView programFullTitleView;
  public PlanningEpisode lesson;

  public PlanningEpisodeBinding(Object bindingComponent, View root, CardView cardView, ImageView imageView,
      TextView planningTextView, TextView promotionalTextView, TextView teacherNameView, TextView programFullTitleView) {
    // A count of 0 means no local observable fields are tracked.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.planningTextView = planningTextView;
    this.promotionalTextView = promotionalTextView;
    this.teacherNameView = teacherNameView;
    this.programFullTitleView = programFullTitleView;
  }

  public PlanningEpisode getItem() {
    // Returns lesson as it stands, which is null until a subclass's setItem or a direct write
    // fills the public field.
    return lesson;
  }

  public abstract void setItem(PlanningEpisode item);
}
