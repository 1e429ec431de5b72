/*
 * Base binding for a pair of date labels, a day view and a weekday view, both fed from one
 * nullable OffsetDateTime.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.OffsetDateTime;

public abstract class TimestampBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * Assigning this field directly marks nothing dirty.
   */
  public OffsetDateTime time;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView weekdayView;

  public TimestampBaseBinding(Object _bindingComponent, View _root, TextView dateView,
      TextView weekdayView) {
    // No observed local fields.
    super(_bindingComponent, _root, 0);
    this.dateView = dateView;
    this.weekdayView = weekdayView;
  }

  public abstract void setTime(@Nullable OffsetDateTime Time);
}
