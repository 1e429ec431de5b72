/*
 * Turns program status strings, and LiveStatus raw values, into ProgramStatus values, falling back
 * to UNKNOWN for anything unrecognised.
 */
package app.live

import app.model.LiveStatus

enum class ProgramStatus(val status: String) {
    ARCHIVED("archived"),
    ENDED("ended"),
    ON_AIR("on_air"),
    SCHEDULED("scheduled"),
    PLANNING("planning"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching ignores case and unmatched text yields UNKNOWN, so this never throws; e.g.
         * "ON_AIR" gives ON_AIR and "live" gives UNKNOWN.
         */
        fun parse(status: String): ProgramStatus =
            when (status.lowercase()) {
                ARCHIVED.status -> ARCHIVED
                ENDED.status -> ENDED
                ON_AIR.status -> ON_AIR
                SCHEDULED.status -> SCHEDULED
                PLANNING.status -> PLANNING
                else -> UNKNOWN
            }

        /**
         * Sends rawValue through parse, so LiveStatus text gets the same case-insensitive matching
         * and fallback.
         */
        fun LiveStatus.parseRawValue(): ProgramStatus =
            ProgramStatus.parse(rawValue)

        /**
         * Plain function form for callers outside the companion's scope.
         */
        fun fromLiveStatus(status: LiveStatus): ProgramStatus = status.parseRawValue()
    }
}
