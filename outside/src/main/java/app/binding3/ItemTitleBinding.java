package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a title text view and its layout, both final and assigned once.
 */
public abstract class ItemTitleBinding extends S1.g_2 {
    public final TextView title;
    public final ConstraintLayout layout;

    public ItemTitleBinding(Object _bindingComponent, View _root
        , TextView title
        , ConstraintLayout layout
    ) {
        super(0, _root, _bindingComponent);
        this.title = title;
        this.layout = layout;
    }
}
