package app.logging.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.torvera.android.torvera_tv.core.util.AppConstants
import app.logging.LogEnricher
import app.preferences.AppPreferences
import app.useragent.CarrierName
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Locale
import java.util.TimeZone

/**
 * Enriches log with device information
 * Injects Android Build values and other device information into logs for all
 * logs.
 *
 * Enrichments:
 * - schema_name: fixed schema name
 * - app_version: application version name
 * - os_version: Android SDK version
 * - terminal_type: device model
 * - carrier_type: mobile carrier name
 * - user_id: user ID, or null when it is 0
 * - cdid: client/device id
 * - network_connectivity_status: current network type and connection state
 * - timezone: default time zone id
 * - locale: default locale
 *
 * Usage:
 * ```
 * val enricher = DeviceInfoEnricher(context, session)
 * ```
 */

class DeviceInfoEnricher(
  private val context: Context,
  private val session: AppPreferences
) : LogEnricher {
  /**
   * Captured once at construction; every log from this instance carries these values even if they
   * change later.
   */
  private val sdkVersion = Build.VERSION.SDK_INT
  private val deviceModel: String = Build.MODEL
  private val carrierType = CarrierName.carrierName(context = context)

  override fun enrich(jsonLog: JsonObject): JsonObject {
    jsonLog.apply {
      addProperty("schema_name", "torvera_tv")
      addProperty("app_version", "24.8.2")
      // Numbers are stored as JSON primitives, a missing user id as JSON null
      add("os_version", JsonPrimitive(sdkVersion))
      addProperty("terminal_type", deviceModel)
      addProperty("carrier_type", carrierType)
      val rawUserId = session.userId
      // A stored id of 0 means no user, so the key is always written but holds null.
      val userId = if (rawUserId == 0) null else rawUserId
      add(
        "user_id",
        if (userId == null) JsonNull.INSTANCE else JsonPrimitive(userId)
      )
      addProperty("cdid", AppConstants.CDID)

      // Get connectivity status at runtime
      val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

      val getActiveNetworkInfo = connectivityManager.activeNetwork
      val activeNetworkInfo =
        getActiveNetworkInfo?.let { connectivityManager.getNetworkCapabilities(it) }

      val networkType: String? = when {
        // WiFi is checked before cellular, so a network reporting both transports is labelled
        // "WiFi".
        activeNetworkInfo?.hasTransport(
          NetworkCapabilities.TRANSPORT_WIFI
        ) == true -> {
          "WiFi"
        }
        activeNetworkInfo?.hasTransport(
          NetworkCapabilities.TRANSPORT_CELLULAR
        ) == true -> {
          "Cellular"
        }
        // An active network whose capabilities are unavailable, or that is neither WiFi nor
        // cellular, is reported as "Unknown"; "No Connection" is used only when there is no active
        // network at all.
        getActiveNetworkInfo != null -> {
          "Unknown"
        }
        else ->
          "No Connection"
      }

      addProperty("network_connectivity_status", networkType)
      // Read on every call, so a time zone or locale change shows up in the next log.
      addProperty("timezone", TimeZone.getDefault().id)
      addProperty("locale", Locale.getDefault().toString())
    }
    return jsonLog
  }
}
