/*
 * Adds a random UUID as log_id to each JSON log that lacks one and keeps any existing ID; the
 * input object is changed and returned.
 */
package app.analytics2

import app.logging.LogEnricher
import com.google.gson.JsonObject
import java.util.UUID

class LogIdInterceptor : LogEnricher {
    override fun enrich(jsonLog: JsonObject): JsonObject {
        if (!jsonLog.has("log_id")) {
            jsonLog.addProperty("log_id", UUID.randomUUID().toString())
        }
        return jsonLog
    }
}
