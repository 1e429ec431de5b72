/*
 * Holds a row's title and subtitle text views and the TitleSubtitle they show; a subclass
 * implements setDetail to fill them. Zero observable local fields go to the superclass, so nothing
 * here is watched.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.model.TitleSubtitle;

public abstract class AbstractTitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    public TitleSubtitle detail;
    public final TextView subtitleView;
    public final TextView titleView;

    public AbstractTitleBinding(Object obj, View view, TextView titleView, TextView subtitleView) {
        super(obj, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setDetail(TitleSubtitle detail);
}
