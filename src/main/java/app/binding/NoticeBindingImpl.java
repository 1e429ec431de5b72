/*
 * Fills a notice row. setNotice stores the notice, marks bit 1 and requests a rebind;
 * executeBindings later writes the title and a formatted creation date into the two text views.
 * invalidateAll marks bit 2 instead. Both bits fall in the mask 3, so either one makes
 * executeBindings write both views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.torvera.android.torvera_tv.core.data.model.Notice;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import java.util.Locale;

public final class NoticeBindingImpl extends AbstractNoticeBinding {
    // Bit set of pending binding changes
    public long dirtyFlags;

    @Override
    public final void setNotice(Notice notice) {
        this.notice = notice;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of variable id 42, the id setVariable routes to setNotice.
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String title;
        OffsetDateTime createdAt;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // The flags are taken and cleared under the lock, so a setNotice that runs during this
            // pass keeps its bit for the next pass.
            this.dirtyFlags = 0;
        }
        Notice notice = this.notice;
        long changed = dirty & 3;
        String dateText = null;
        if (changed != 0) {
            // With a null notice, both title and date stay null and both views are written with
            // null.
            if (notice != null) {
                createdAt = notice.getCreatedAt();
                title = notice.getTitle();
            } else {
                createdAt = null;
                title = null;
            }
            if (createdAt != null) {
                // The pattern comes from a string resource and is applied with the Japanese
                // locale, so locale-sensitive parts such as month or weekday names come out in
                // Japanese. A null createdAt leaves dateText null.
                dateText = createdAt.format(DateTimeFormatter.ofPattern(this.dateView.getResources().getString(2132017851), Locale.JAPANESE));
            }
        } else {
            title = null;
        }
        if (changed != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public NoticeBindingImpl(Object obj, View view, TextView dateView, TextView titleView) {
        super(obj, view, dateView, titleView);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 42) {
            setNotice((Notice) variable);
            return true;
        }
        return false;
    }
}
