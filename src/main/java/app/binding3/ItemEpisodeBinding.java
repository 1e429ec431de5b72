/*
 * Abstract binding for an episode row: a container, thumbnail, play icon, title, subtitle and
 * badge, plus the ConstraintLayout that takes clicks. It declares no variables, and
 * ItemEpisodeBindingImpl does the rebinding.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemEpisodeBinding extends ViewDataBinding {
    public final View container;
    public final ImageView thumbnail;
    public final ImageView playIcon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView badge;
    public final ConstraintLayout rootLayout;

    public ItemEpisodeBinding(Object _bindingComponent, View _root
        , View container
        , ImageView thumbnail
        , ImageView playIcon
        , TextView title
        , TextView subtitle
        , ImageView badge
        , ConstraintLayout rootLayout
    ) {
        // Zero local field slots, so no observable can be registered for this row.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.rootLayout = rootLayout;
    }
}
