/*
 * Formats one OffsetDateTime into two text views, the day of month and the weekday name. setTime()
 * stores the time and raises 0x1, and invalidateAll() sets 0x2. executeBindings() clears the flags
 * under the lock and reformats both views when either bit is set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.time.OffsetDateTime;

import app.ui.ViewBindingsKt;

public final class TimestampBinding extends TimestampBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;

  static {
    // Two view ids map to slots 3 and 4, which no field here holds.
    viewIds.put(2131428460, 3);
    viewIds.put(2131428332, 4);
  }

  public TimestampBinding(Object _bindingComponent, View root, TextView dateView,
      TextView weekdayView) {
    super(_bindingComponent, root, dateView, weekdayView);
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
  public final void setTime(@Nullable OffsetDateTime Time) {
    this.time = Time;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 12 is the id that setVariable() accepts for the time.
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OffsetDateTime time = this.time;

    if ((dirtyFlags & 0x3L) != 0) {
      // Both views are formatted from the same time value in one pass, so they change together.
      // "d" and "E" are the standard pattern letters for the day of month and the short day name.
      ViewBindingsKt.setFormattedDate(this.dateView, time, "d");
      ViewBindingsKt.setFormattedDate(this.weekdayView, time, "E");
    }
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 12) {
            setTime((OffsetDateTime) variable);
            return true;
        }
        return false;
    }
}
