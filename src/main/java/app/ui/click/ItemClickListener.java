/*
 * Click listener bound to one position in its owner's banner list. On click it fetches the banner
 * at that position from the list as it stands then and passes it to the owner's callback, doing
 * nothing when no callback is set.
 */
package app.ui.click;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final EpisodeGuest owner;
    public final int position;

    public ItemClickListener(EpisodeGuest owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EpisodeGuest owner = this.owner;
        Function1 onItemClick = owner.getOnBannerClicked();
        if (onItemClick != null) {
            List items = (List) owner.getBanners();
            // The list is read at click time, so a position past the end of a shrunken list throws
            // IndexOutOfBoundsException.
            onItemClick.invoke(items.get(this.position));
        }
    }
}
