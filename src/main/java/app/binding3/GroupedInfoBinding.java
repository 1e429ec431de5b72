/*
 * Abstract binding that holds a loading Group, a content Group, a divider and the title and
 * subtitle texts, and passes zero observed local fields to ViewDataBinding. A subclass decides how
 * the two groups are toggled.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

public abstract class GroupedInfoBinding extends ViewDataBinding {

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references.
     */
    public final Group groupLoading;

    public final View divider;

    public final Group groupContent;

    public final TextView titleText;

    public final TextView subtitleText;

    public GroupedInfoBinding(Object bindingComponent, View root, Group groupLoading, View divider, Group groupContent, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.groupLoading = groupLoading;
        this.divider = divider;
        this.groupContent = groupContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
