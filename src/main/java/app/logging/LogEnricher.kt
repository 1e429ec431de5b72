package app.logging

import com.google.gson.JsonObject

/** Adds fields to every log that Puree sends; returns the log it was given. */
interface LogEnricher {
    fun enrich(jsonLog: JsonObject): JsonObject
}
