package app.util

import app.analytics2.ReflectionUtils
import java.time.OffsetDateTime
import java.util.Locale

/** This time in [pattern] (the device's locale when [locale] is null). */
fun OffsetDateTime.formatDateTime(pattern: String, locale: Locale?): String =
    ReflectionUtils.formatDateTime(this, pattern, locale)
