/*
 * Shows a maintenance alert on the host activity when the matching broadcast arrives.
 */
package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * メンテナンス通知のブロードキャストを受け取り、hostにダイアログを表示する
 */
class MaintenanceReceiver(
    private val host: MaintenanceActivity
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            if (intent.action == "com.torvera.android.torvera_tv.action.SHOW_MAINTENANCE_DIALOG") {
                // A missing extra gives a null message, and the dialog then shows only its title.
                val message = intent.getStringExtra("com.torvera.android.torvera_tv.extra.MAINTENANCE_MESSAGE")

                Timber.i("onReceive: showAlertDialog for maintenance: $message")
                // The dialog is not cancelable and has no request key, so only OK closes it and no
                // fragment result is posted.
                host.showAlertDialogForActivity(
                    title = "メンテナンス中",
                    message = message,
                    positiveButton = "OK",
                    cancelable = false,
                )
            }
        }
    }
}
