package app.analytics2

import logs.JsonLog
import tracking.LogEnricher
import java.util.UUID

class LogIdInterceptor : LogEnricher {
    override fun enrich(jsonLog: JsonLog): JsonLog {
        // An existing log_id is kept, so enriching the same log twice does not change its id.
        if (!jsonLog.fields.containsKey("log_id")) {
            jsonLog.putString("log_id", UUID.randomUUID().toString())
        }
        return jsonLog
    }
}
