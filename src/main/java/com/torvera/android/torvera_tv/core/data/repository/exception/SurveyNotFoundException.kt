package com.torvera.android.torvera_tv.core.data.repository.exception

/**
 * Unchecked exception that wraps a cause, whose toString() becomes this exception's message.
 */
class SurveyNotFoundException(t: Throwable) : RuntimeException(t)
