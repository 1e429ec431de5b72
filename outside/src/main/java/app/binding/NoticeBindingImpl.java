package app.binding;

import android.view.View;
import android.widget.TextView;

import com.torvera.android.torvera_tv.core.data.model.Notice;

import j$.time.OffsetDateTime;
import j$.time.format.DateTimeFormatter;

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
        F(42);
        V();
    }

    /**
     * Bit 1 comes from setNotice and bit 2 from Q(). On either, both views are rewritten. A null
     * notice or a null createdAt leaves the date view with null text.
     */
    @Override
    public final void K() {
        long dirty;
        String title;
        OffsetDateTime createdAt;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Notice notice = this.notice;
        long changed = dirty & 3;
        String dateText = null;
        if (changed != 0) {
            if (notice != null) {
                createdAt = notice.createdAt;
                title = notice.title;
            } else {
                createdAt = null;
                title = null;
            }
            if (createdAt != null) {
                // The pattern is read from resources on every rebind. It is formatted with
                // Locale.JAPANESE, so any text fields in the pattern render in Japanese.
                dateText = createdAt.format(DateTimeFormatter.ofPattern(this.dateView.getResources().getString(2132017851), Locale.JAPANESE));
            }
        } else {
            title = null;
        }
        if (changed != 0) {
            T1.c_2.a(this.dateView, dateText);
            T1.c_2.a(this.titleView, title);
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        V();
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        return false;
    }

    public NoticeBindingImpl(Object obj, View view, TextView dateView, TextView titleView) {
        super(obj, view, dateView, titleView);
    }
}
