/*
 * Loads a settings JSON into event names to drop whole and per-event lists of deprecated
 * parameters, then strips events with listed names from a batch in place. loadDeprecatedEvents
 * must fill the names and enabled must be true before removeDeprecatedEvents removes anything.
 */
package app.analytics

import B7.y_2
import C7.d_2
import Q7.H_2
import Q7.r_2
import V7.a_2
import org.json.JSONObject

object DeprecatedEvents {

    val deprecatedEventConfigs =
        ArrayList<DeprecatedEventConfig>()
    /**
     * Only ever added to, never cleared, so names from earlier loads stay after a reload.
     */
    val deprecatedEventNames = HashSet<String>()
    var enabled = false

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<d_2>) {
        if (a_2.b(
                DeprecatedEvents::class.java
            )
        ) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removes through the iterator so the list can shrink mid-loop; an event goes when its
            // d value is one of the listed names.
            val itr = events.iterator()
            while (itr.hasNext()) {
                val event = itr.next()
                val eventName = event.d
                if (deprecatedEventNames.contains(eventName)) {
                    itr.remove()
                }
            }
        } catch (e: Throwable) {
            a_2.a(DeprecatedEvents::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (a_2.b(this)) {
            return
        }
        try {
            val appSettings = r_2.f(y_2.b(), false)
                ?: return
            val rawJSON = appSettings.m
            // Missing settings or an empty string leave both collections as they were.
            if (rawJSON == null || rawJSON.length <= 0) {
                return
            }
            val json = JSONObject(rawJSON)
            deprecatedEventConfigs.clear()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A value that is not an object makes getJSONObject throw; the empty Exception
                // catch then ends the loop, keeping whatever was added before.
                val property = json.getJSONObject(
                    key
                ) ?: continue
                // For {"a":{"is_deprecated_event":true},"b":{}}, a joins the names with no config,
                // and b gets a config with an empty parameter list.
                if (property.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(key)
                    continue
                }
                val params = property.optJSONArray("deprecated_param")
                var deprecatedParams: List<String> =
                    ArrayList<String>()
                val eventConfig = DeprecatedEventConfig()
                eventConfig.eventName = key
                eventConfig.deprecatedParams = deprecatedParams
                if (params != null) {
                    deprecatedParams = H_2.g(params)
                    eventConfig.deprecatedParams = deprecatedParams

                }
                deprecatedEventConfigs.add(eventConfig)
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            a_2.a(this, e)
        }
    }

    class DeprecatedEventConfig {
        var eventName = ""
        var deprecatedParams: List<String> = ArrayList<String>()
    }
}
