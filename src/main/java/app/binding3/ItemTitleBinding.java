/*
 * Abstract binding holding a title TextView and its ConstraintLayout, with no variables and no
 * observable slots; ItemTimeBindingImpl extends it.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public final TextView title;
    public final ConstraintLayout layout;

    public ItemTitleBinding(Object _bindingComponent, View _root
        , TextView title
        , ConstraintLayout layout
    ) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.layout = layout;
    }
}
