/*
 * Reads the network operator name from the telephony service, swaps a few known names for short
 * forms, and URL-encodes the result; "no_carrier" is returned when the service lookup fails or the
 * name is null.
 */
package app.useragent

import android.content.Context
import android.telephony.TelephonyManager
import java.net.URLEncoder

object CarrierName {
    val carrierNames = mapOf(
        "ソフトバンクモバイル" to "SOFTBANK",
        "KDDI++++++++" to "KDDI",
        "KDDI+" to "KDDI",
    )

    fun carrierName(context: Context): String {
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperatorName
            ?.let {
                // A name not found in the map passes through as is before encoding.
                carrierNames.getOrElse(it) { it }.let { carrierName ->
                    URLEncoder.encode(carrierName, "UTF-8")
                }
            } ?: "no_carrier"
    }
}
