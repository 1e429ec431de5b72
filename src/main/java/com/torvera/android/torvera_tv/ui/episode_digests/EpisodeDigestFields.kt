package com.torvera.android.torvera_tv.ui.episode_digests

import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest

// The digest player reads a digest under these names; the model (core.data.model.EpisodeDigest) holds them as
// its archive stream and its teacher.
internal val EpisodeDigest.videoUrl: String get() = archiveStreamingUrl
internal val EpisodeDigest.title: String get() = teacher.name
internal val EpisodeDigest.thumbnailUrl: String get() = teacher.iconImageUrl
