package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j$.time.OffsetDateTime;

/**
 * Base for a date cell with separate day and weekday text views. time stays null until setTime
 * runs.
 */
public abstract class TimestampBaseBinding extends S1.g_2 {
  public static final int NO_ID = 0;

  public OffsetDateTime time;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView weekdayView;

  public TimestampBaseBinding(Object _bindingComponent, View _root, TextView dateView,
      TextView weekdayView) {
    super(0, _root, _bindingComponent);
    this.dateView = dateView;
    this.weekdayView = weekdayView;
  }

  public abstract void setTime(@Nullable OffsetDateTime Time);
}
