/*
 * Records a menu action as a PureeLog whose single field, written under the key event by Gson,
 * holds the chosen MenuEventLabel's string.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

class MenuEvent(event: MenuEventLabel) : PureeLog {
    /**
     * The enum is reduced to its label at construction, so the JSON carries, for example,
     * tap_login rather than the constant name TAP_LOGIN.
     */
    @SerializedName("event")
    private val event = event.label

    enum class MenuEventLabel(val label: String) {
        SHOW_MENU("show_menu"),
        TAP_GOLD_MEMBERSHIP("tap_gold_membership"),
        TAP_POINT_PURCHASE("tap_point_purchase"),
        TAP_POINT_HISTORY("tap_point_history"),
        TAP_NOTIFICATION_SETTING("tap_notification_setting"),
        TAP_PROFILE_UPDATE("tap_profile_update"),
        TAP_USAGE("tap_usage"),
        TAP_OPINION("tap_opinion"),
        TAP_APP_REVIEW("tap_app_review"),
        TAP_ABOUT_APP("tap_about_app"),
        TAP_LOGIN("tap_login"),
        TAP_LOGOUT("tap_logout"),
        TAP_LINK_ACCOUNT("tap_link_account"),
        TAP_SPECIAL_SHOP_PURCHASE_HISTORY("tap_special_shop_purchase_history"),
        /**
         * This label repeats the one for TAP_SPECIAL_SHOP_PURCHASE_HISTORY, so both constants
         * produce identical JSON.
         */
        TAP_LIVE_CAFE_PURCHASE_HISTORY("tap_special_shop_purchase_history"),
        TAP_NOTICE("tap_notice"),
        TAP_PLATINUM_MEMBERSHIP_MYPAGE("tap_platinum_membership_mypage")
    }
}
