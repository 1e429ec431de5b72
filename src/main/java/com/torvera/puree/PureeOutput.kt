package com.torvera.puree

import com.google.gson.JsonObject
import timber.log.Timber

/** Where Puree delivers a batch of serialized logs. */
fun interface PureeOutput {
    fun emit(logs: List<JsonObject>)
}

/** The default output: each log is written as one line through Timber. */
object TimberOutput : PureeOutput {
    override fun emit(logs: List<JsonObject>) {
        logs.forEach { Timber.tag("Puree").i(it.toString()) }
    }
}
