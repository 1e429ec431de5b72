/*
 * Handles a tap on a remote push notification: it reads the NotificationMessage extra, sends an
 * open event to analytics, launches MainActivity with the message's link (if it has one) stacked
 * above it, and then closes itself. If the extra is missing, the activity finishes at once and
 * sends nothing.
 */
package com.torvera.android.torvera_tv.ui.notification_handler

import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.PushNotificationEvent
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.puree.Puree
import timber.log.Timber
import messaging.NotificationMessage

class NotificationHandlerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getParcelableExtra<NotificationMessage>("notification_message") ?: run {
            finish()
            return
        }

        // Send event to analytics
        Puree.send(PushNotificationEvent(
            eventLabel = PushNotificationEvent.EventLabel.OPEN_REMOTE_PUSH_NOTIFICATION
        ))

        // MainActivity is at the bottom of the built task, so backing out of the link's view
        // returns to the app.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        val url = message.linkUrl
        if (url != null) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            stackBuilder.addNextIntent(intent)
        }

        // If no activity handles the link's URI, the exception is only logged, and the activity
        // still finishes below.
        try {
            stackBuilder.startActivities()
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }

        finish()
    }
}
