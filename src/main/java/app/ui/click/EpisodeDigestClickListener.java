/*
 * Click listener that passes the digest captured at construction to the clickDigest callback,
 * ignoring the clicked view, so each instance serves exactly one digest.
 */
package app.ui.click;

import android.view.View;

import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest;

import kotlin.jvm.functions.Function1;

public final class EpisodeDigestClickListener implements View.OnClickListener {
    public final Function1 clickDigest;
    public final EpisodeDigest episodeDigest;

    public EpisodeDigestClickListener(Function1 clickDigest, EpisodeDigest episodeDigest) {
        this.clickDigest = clickDigest;
        this.episodeDigest = episodeDigest;
    }

    @Override
    public final void onClick(View view) {
        this.clickDigest.invoke(this.episodeDigest);
    }
}
