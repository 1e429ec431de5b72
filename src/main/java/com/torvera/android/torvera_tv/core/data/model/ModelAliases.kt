package com.torvera.android.torvera_tv.core.data.model

/**
 * Names under which this package refers to the app's shared enums (the REST adapters in
 * api/adapter read and write the same types).
 */
typealias EpisodeStatus = app.live.ProgramStatus
typealias ContentsPermission = app.live.Plan
typealias ContentsType = app.live.Eligibility
typealias EpisodeOrientation = app.live.EpisodeOrientation
