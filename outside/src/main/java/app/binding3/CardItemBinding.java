package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.binding2.TextBindingAdapter;
import app.compat.ContextUtils;
import app.compose.dispatch.ComposeRuntimeError;
import app.live.HomeItem.PlanningEpisode;
import app.ui.ViewBindingsKt;

/**
 * Binds one planning episode onto a card. Of the seven binding slots, 0, 1 and 3 to 6 go to the
 * base class and slot 2 is kept here as the title.
 */
public final class CardItemBinding extends PlanningEpisodeBinding {
  // 0x1: lesson changed, 0x2: everything needs a rebind
  public long dirtyFlags = -1L;

  public final TextView titleView;

  public CardItemBinding(S1.c_2 bindingComponent, View root) {
    final Object[] bindings = S1.g_2.S(bindingComponent, root, 7, null, null);
    super(bindingComponent, root, (CardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.planningTextView.setTag(null);
    this.promotionalTextView.setTag(null);
    this.teacherNameView.setTag(null);
    this.programFullTitleView.setTag(null);
    Z(root);
    // Q() overwrites the initial -1 with the full-rebind bit 0x2, so the first K() pass fills
    // every view even if no lesson was ever set.
    Q();
  }

  @Override
  public final void Q() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    V();
  }

  @Override
  public final boolean O() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean T(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void b0(@Nullable PlanningEpisode Lesson) {
    // The field is written before the bit is raised, so a K() pass that sees 0x1 reads the new
    // lesson.
    this.lesson = Lesson;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    F(19);
    V();
  }

  @Override
  public final void K() {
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

    // Mask 0x3 covers both bits. With a null lesson every string stays null, so each view gets
    // null instead of keeping the previous card's text.
    if ((dirtyFlags & 0x3L) != 0) {
      if (lesson != null) {
        lessonPromotionalText = lesson.promotionalText;
        lessonVideoImageUrl = lesson.videoImageUrl;
        lessonTitle = lesson.title;
        lessonPlanningText = lesson.planningText;
        lessonTeacherName = lesson.teacherName;
        lessonProgram = lesson.program;
      }
      // The promotional view is shown only when the promotional text is non-null.
      lessonHasPromotionalText = lessonPromotionalText != null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingsKt.loadImage(this.imageView, lessonVideoImageUrl,
          ContextUtils.getDrawable(this.imageView.getContext(), 2131230906));
      ComposeRuntimeError.setText(this.titleView, lessonTitle);
      TextBindingAdapter.setText(this.planningTextView, lessonPlanningText);
      TextBindingAdapter.setText(this.promotionalTextView, lessonPromotionalText);
      ViewBindingsKt.setVisibleIfTrue(this.promotionalTextView, lessonHasPromotionalText);
      TextBindingAdapter.setText(this.teacherNameView, lessonTeacherName);
      TextBindingAdapter.setText(this.programFullTitleView, lessonProgram);
    }
  }
}
