package com.torvera.puree

import app.logging.LogEnricher
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The app's logging library. [send] turns a log into JSON, passes it through the enrichers given to
 * [initialize] and keeps it in a buffer; the buffer is flushed to the output once it holds
 * [initialize]'s flushSize logs, or when [flush] is called.
 */
object Puree {
    private val gson = Gson()
    private val buffer = ArrayList<JsonObject>()
    private var enrichers: List<LogEnricher> = emptyList()
    private var output: PureeOutput = TimberOutput
    private var flushSize = 1

    @JvmStatic
    @JvmOverloads
    fun initialize(enrichers: List<LogEnricher>, output: PureeOutput = TimberOutput, flushSize: Int = 1) {
        synchronized(buffer) {
            this.enrichers = enrichers
            this.output = output
            this.flushSize = flushSize
        }
    }

    @JvmStatic
    fun send(log: PureeLog) {
        val json = enrichers.fold(gson.toJsonTree(log).asJsonObject) { acc, enricher -> enricher.enrich(acc) }
        val full = synchronized(buffer) {
            buffer.add(json)
            buffer.size >= flushSize
        }
        if (full) flush()
    }

    @JvmStatic
    fun flush() {
        val logs = synchronized(buffer) {
            buffer.toList().also { buffer.clear() }
        }
        if (logs.isNotEmpty()) output.emit(logs)
    }
}
