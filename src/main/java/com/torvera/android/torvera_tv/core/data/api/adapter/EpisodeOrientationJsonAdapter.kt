package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.EpisodeOrientation

class EpisodeOrientationJsonAdapter {

    @FromJson
    fun fromJsonEpisodeOrientation(json: String): EpisodeOrientation {
        // Handling of unrecognized values is up to EpisodeOrientation.parse.
        return EpisodeOrientation.parse(json)
    }

    @ToJson
    fun toJsonEpisodeOrientation(episodeOrientation: EpisodeOrientation): String {
        return episodeOrientation.value
    }
}
