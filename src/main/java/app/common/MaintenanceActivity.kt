/*
 * Base activity that listens for the maintenance broadcast and lets MaintenanceReceiver show the
 * dialog. isRegistered keeps registering and unregistering paired. onCreate registers first, so
 * the first onStart returns early. Later onStart calls re-register after onStop has removed the
 * receiver.
 */
package app.common

import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import timber.log.Timber

open class MaintenanceActivity : AppCompatActivity() {

    private var isRegistered: Boolean = false

    private val receiver by lazy {
        MaintenanceReceiver(this)
    }

    private fun registerMaintenanceReceiver() {
        if (isRegistered) return
        isRegistered = true

        Timber.i("registerBroadcastReceiver for maintenance")
        val intentFilter = IntentFilter().apply {
            addAction("com.torvera.android.torvera_tv.action.SHOW_MAINTENANCE_DIALOG")
        }
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered here.
        ContextCompat.registerReceiver(
            this,
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerMaintenanceReceiver()
    }

    override fun onStart() {
        super.onStart()
        // onStopで解除された後に再登録する
        try {
            registerMaintenanceReceiver()
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    override fun onStop() {
        super.onStop()
        // The flag check keeps unregisterReceiver from running on a receiver that is not
        // registered, which would throw.
        if (isRegistered) {
            isRegistered = false
            Timber.i("unregisterBroadcastReceiver for maintenance")
            unregisterReceiver(receiver)
        }
    }
}
