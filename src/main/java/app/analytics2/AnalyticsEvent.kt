package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * A shop event that the older shop list sends through
 * Puree, the list shown or a product tapped.
 */
class AnalyticsEvent(type: Type) : PureeLog {
    @SerializedName("event")
    private val event = type.label

    enum class Type(val label: String) {
        SHOW_SHOP("show_shop"),
        TAP_PRODUCT("tap_product"),
    }
}
