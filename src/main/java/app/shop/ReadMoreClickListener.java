/*
 * Click listener that forwards a tap to a Kotlin two-argument callback, passing the position and
 * ReadMore item captured at construction.
 */
package app.shop;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final Function2 onClickReadMore;
    public final int position;
    public final ShopItem.ReadMore readMore;

    public ReadMoreClickListener(Function2 onClickReadMore, int position, ShopItem.ReadMore readMore) {
        this.onClickReadMore = onClickReadMore;
        this.position = position;
        this.readMore = readMore;
    }

    @Override
    public final void onClick(View view) {
        Function2 onClickReadMore = this.onClickReadMore;
        // Kotlin null checks throw before the callback runs if either the captured callback or the
        // ReadMore item is null.
        Intrinsics.checkNotNullParameter(onClickReadMore, "$onClickReadMore");
        ShopItem.ReadMore readMore = this.readMore;
        Intrinsics.checkNotNullParameter(readMore, "$readMore");
        // The int position is boxed to an Integer as the first argument, and the ReadMore item is
        // the second.
        onClickReadMore.invoke(this.position, readMore);
    }
}
