/*
 * One click listener serves two targets, chosen by kind. Kind 0 hands value to the callback as a
 * StampSet, and any other kind hands it over as a HomeItem.UpcomingEpisode.
 */
package app.live.stamp;

import android.view.View;

import app.live.HomeItem;

import com.torvera.android.torvera_tv.core.data.model.StampSet;

import kotlin.jvm.functions.Function1;

public final class StampSetClickListener implements View.OnClickListener {


    public final int kind;

    public final Function1 callback;
    public final Object value;

    public StampSetClickListener(int kind, Function1 callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // The cast must match the kind given at construction: kind 1 with a StampSet value, for
        // example, ends in ClassCastException on click.
        switch (this.kind) {
            case 0:
                Function1 onClickStampSet = this.callback;
                StampSet stampSet = (StampSet) this.value;
                onClickStampSet.invoke(stampSet);
                return;
            default:
                Function1 onPanelClicked = this.callback;
                HomeItem.UpcomingEpisode upcomingEpisode = (HomeItem.UpcomingEpisode)this.value;
                onPanelClicked.invoke(upcomingEpisode);
        }
    }
}
