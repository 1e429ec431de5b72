/*
 * Declares how listeners for Android Configuration values are added and removed; the add and
 * remove methods take different listener types.
 */
package callbacks

import android.content.res.Configuration
import app.util2.ValueListener
import d2.ConfigurationListener

interface ConfigurationObserver {
    fun addConfigurationListener(listener: ValueListener<Configuration>)
    fun removeConfigurationListener(listener: ConfigurationListener)
}
