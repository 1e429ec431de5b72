/*
 * Binds a planning episode, held as the lesson, onto a card: a cover image with a placeholder, the
 * title, planning text, promotional text, teacher name and program title. The public constructor
 * maps seven tagged views, hands most of them to the superclass, keeps the title view here, then
 * calls invalidateAll(). setItem() stores the lesson and raises 0x1. executeBindings() snapshots
 * and clears the flags under the lock and, when 0x1 or 0x2 is set, rewrites every view from the
 * current lesson.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvera.android.torvera_tv.R;

import app.compat.ContextUtils;
import app.live.HomeItem.PlanningEpisode;
import app.ui.ViewBindingsKt;

public final class CardItemBinding extends PlanningEpisodeBinding {
  // 0x1: lesson changed, 0x2: everything needs a rebind
  public long dirtyFlags = -1L;

  public final TextView titleView;

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven is the number of binding slots to fill. The two nulls mean no included layouts and no
    // extra id-to-slot table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the title view, which this class keeps. The other slots go to the superclass
    // constructor in its own parameter order.
    super(bindingComponent, root, (CardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);
    // mapBindings() found these views by their tags, and the tags are cleared here once each view
    // is stored.
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.planningTextView.setTag(null);
    this.promotionalTextView.setTag(null);
    this.teacherNameView.setTag(null);
    this.programFullTitleView.setTag(null);
    setRootTag(root);
    // invalidateAll() overwrites the initial -1 with the full-rebind bit 0x2, so the first pass fills
    // every view even if no lesson was ever set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setItem(@Nullable PlanningEpisode Lesson) {
    // The field is written before the bit is raised, so a pass that sees 0x1 reads the new
    // lesson.
    this.lesson = Lesson;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // This is the same id that setVariable() matches, so observers of property 19 hear of the
    // change.
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PlanningEpisode lesson = this.lesson;
    String lessonPromotionalText = null;
    boolean lessonHasPromotionalText = false;
    String lessonVideoImageUrl = null;
    String lessonTitle = null;
    String lessonPlanningText = null;
    String lessonTeacherName = null;
    String lessonProgram = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (lesson != null) {
        lessonPromotionalText = lesson.getPromotionalText();
        lessonVideoImageUrl = lesson.getCoverImageUrl();
        lessonTitle = lesson.getTitle();
        lessonPlanningText = lesson.getPlanningText();
        lessonTeacherName = lesson.getTeacherName();
        lessonProgram = lesson.getProgramFullTitle();
      }
      // A promotional text of "" still counts as present, because only null hides the view. An
      // empty string therefore shows a visible but empty text view.
      lessonHasPromotionalText = lessonPromotionalText != null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The placeholder drawable is passed on every pass. With a null lesson the URL is null and
      // every text view is set to null.
      ViewBindingsKt.loadImage(this.imageView, lessonVideoImageUrl,
          ContextUtils.INSTANCE.getDrawable(this.imageView.getContext(), R.drawable.episode_image_placeholder));
      TextViewBindingAdapter.setText(this.titleView, lessonTitle);
      TextViewBindingAdapter.setText(this.planningTextView, lessonPlanningText);
      TextViewBindingAdapter.setText(this.promotionalTextView, lessonPromotionalText);
      ViewBindingsKt.setVisibleIfTrue(this.promotionalTextView, lessonHasPromotionalText);
      TextViewBindingAdapter.setText(this.teacherNameView, lessonTeacherName);
      TextViewBindingAdapter.setText(this.programFullTitleView, lessonProgram);
    }
  }

  // Variables by their BR ids (the ids the setters notify)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 19) {
      // A value of the wrong type throws ClassCastException here instead of the method returning
      // false.
      setItem((PlanningEpisode) variable);
      return true;
    }
    return false;
  }
}
