/*
 * Holds a notice row's date and title text views and the notice they show; a subclass implements
 * setNotice to fill them. Zero observable local fields go to the superclass, so nothing here is
 * watched for changes.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.torvera.android.torvera_tv.core.data.model.Notice;

public abstract class AbstractNoticeBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    public Notice notice;
    public final TextView dateView;
    public final TextView titleView;

    public AbstractNoticeBinding(Object obj, View view, TextView dateView, TextView titleView) {
        super(obj, view, 0);
        this.dateView = dateView;
        this.titleView = titleView;
    }

    public abstract void setNotice(Notice notice);
}
