// Stand-in for the Amazon Chime SDK for Android (not served here): only what the special-talk call screen names.
package com.amazonaws.services.chime.sdk.meetings.utils.logger

import android.util.Log

enum class LogLevel(val priority: Int) { VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), OFF(5) }

interface Logger {
    fun debug(tag: String, msg: String)
}

/** Writes the SDK's messages at [level] and above to logcat. */
class ConsoleLogger(private val level: LogLevel = LogLevel.WARN) : Logger {
    override fun debug(tag: String, msg: String) {
        if (level <= LogLevel.DEBUG) Log.d(tag, msg)
    }
}
