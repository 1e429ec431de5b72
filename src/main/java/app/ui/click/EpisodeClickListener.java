/*
 * Click listener whose mode is fixed by the constructor used. Kind 0 passes the episode card's id
 * to the callback, and kind 1 passes the whole Episode.
 */
package app.ui.click;

import android.view.View;

import com.torvera.android.torvera_tv.core.data.model.Episode;

import app.episode.card.EpisodeCardCommon;

import kotlin.jvm.functions.Function1;

public final class EpisodeClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final Object value;

    public EpisodeClickListener(Function1 callback, EpisodeCardCommon value) { // kind == 0
        this.kind = 0;
        this.callback = callback;
        this.value = value;
    }

    public EpisodeClickListener(Episode value, Function1 callback) { // kind == 1
        this.kind = 1;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                callback.invoke(((EpisodeCardCommon) value).getId());
                return;
            default: {
                Episode episode = (Episode) value;
                // A null episode makes the click a no-op.
                if (episode != null) {
                    callback.invoke(episode);
                }
                return;
            }
        }
    }
}
