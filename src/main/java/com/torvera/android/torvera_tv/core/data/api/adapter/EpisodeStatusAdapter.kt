package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.ProgramStatus

class EpisodeStatusAdapter {

    @FromJson
    fun fromJsonEpisodeStatus(json: String): ProgramStatus {
        // Reads through ProgramStatus.parse but writes status, so both must agree on the same
        // strings.
        return ProgramStatus.parse(json)
    }

    @ToJson
    fun toJsonEpisodeStatus(episodeStatus: ProgramStatus): String {
        return episodeStatus.status
    }
}
