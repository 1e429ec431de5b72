/*
 * Turns Firebase Cloud Messaging data messages into system notifications and reports refreshed
 * device tokens. onMessageReceived needs a signed-in Firebase user and a non-empty data map. It
 * then parses the map into a NotificationMessage and logs a receive event. Next it wraps the
 * message in a PendingIntent to NotificationHandlerActivity, picks a channel from the message's
 * channel value, and posts a notification that uses the message id both as the notification id and
 * as the request code. onNewToken sends the new token, together with the user's ID token, to the
 * notification repository on the injected application scope.
 */
package com.torvera.android.torvera_tv.service.notification.fcm

import com.google.firebase.auth.FirebaseAuth
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.notification_handler.NotificationHandlerActivity
import com.torvera.puree.Puree
import com.google.firebase.messaging.RemoteMessage
import app.common.CoroutineScopeProvider
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.NotificationMessage
import app.repository.NotificationRepository
import app.repository.UserDataRepository
import app.repository.UserDataSource
import timber.log.Timber
import app.analytics2.PushNotificationEvent

@AndroidEntryPoint(FirebaseMessagingService::class)
class QuavoLixFirebaseMessagingService : Hilt_QuavoLixFirebaseMessagingService() {
    @Inject lateinit var firebaseUserRepository: UserDataRepository
    @Inject lateinit var coroutineScopeProvider: CoroutineScopeProvider
    @Inject lateinit var applicationScope: CoroutineScope
    @Inject lateinit var notificationRepository: NotificationRepository

    @Inject lateinit var userDataSource: UserDataSource

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived")

        // Drops the message with no notification and no event when no Firebase user is signed in.
        if (FirebaseAuth.getInstance().currentUser == null) return
        // Only the data payload is read, so a message without data fields shows nothing.
        if (remoteMessage.data.isEmpty()) return

        // Throws before any event or notification when notification_id, type or body is missing or
        // the id is not an integer.
        val receivedMessage = createReceivedMessage(remoteMessage.data)
        Puree.send(
            PushNotificationEvent(PushNotificationEvent.EventLabel.RECEIVE_REMOTE_PUSH_NOTIFICATION)
        )

        val intent = Intent(this, NotificationHandlerActivity::class.java)

        // Starts the handler activity in a cleared task, which a service needs because it has no
        // activity task of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(
            "notification_message",
            receivedMessage
        )

        // The request code is the notification id, so each notification keeps its own
        // PendingIntent. FLAG_CANCEL_CURRENT replaces the one of a message with the same id.
        // FLAG_IMMUTABLE is required on API 31 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            receivedMessage.id,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Favorites go to the program start channel, everything else to recommendations
        val channelId = when (receivedMessage.channel) {
            "favorite" -> "android_torvera_tv_program_start"
            "notification" -> "android_torvera_tv_content_recommendation"
            else -> "android_torvera_tv_content_recommendation"
        }

        val builder = NotificationCompat.Builder(
            this,
            channelId
        ).setContentText(receivedMessage.body)
            .setSmallIcon(R.drawable.ic_app_notification).setColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            ).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
        // With no title, the notification shows only the body text.
        receivedMessage.title?.let { title ->
            builder.setContentTitle(title).setTicker(
                title
            )
        }
        // An image is fetched only when attachment-type is "image" and attachment-url is present.
        // get() blocks until Glide finishes decoding. Any failure is logged and turns into a null
        // bitmap, so the notification still posts without a large icon.
        if (receivedMessage.attachmentType == "image") receivedMessage.attachmentUrl?.let { url ->
            val bitmap = try {
                Glide.with(this).asBitmap().load(url).submit().get()
            } catch (e : Throwable) {
                Timber.e(e)
                null
            }
            builder.setLargeIcon(bitmap)
        }

        // The expanded style shows the full body instead of a single truncated line.
        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(receivedMessage.body)
        builder.setStyle(bigTextStyle)

        builder.setContentIntent(pendingIntent)

        val manager = NotificationManagerCompat.from(this)
        val notification = builder.build()

        val notificationId = receivedMessage.id

        // Because the id comes from the message, a second message with notification_id "42"
        // replaces notification 42 rather than adding another.
        manager.notify(notificationId, notification)
    }

    override fun onNewToken(token : String) {
        Timber.d("Refreshed token")

        // Runs outside the callback. Any failure, from either the ID-token call or the save, is
        // only logged, and nothing here retries it.
        applicationScope.launch {
            try {
                val user = firebaseUserRepository.getIdToken(forceRefresh = false)
                // The token from getIdToken is passed as fcrmInstallationId, next to the new FCM
                // device token.
                notificationRepository.savePushNotificationToken(
                    deviceToken = token,
                    fcrmInstallationId = user
                )

                Timber.d("Success post device token")
            }
            catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    private fun createReceivedMessage(data : Map<String, String>): NotificationMessage {
        // checkNotNull throws IllegalStateException with this message when the key is absent. For
        // example, "42" becomes id 42 below, while "abc" makes toInt throw NumberFormatException.
        val notificationId = checkNotNull(data["notification_id"]) { "notification_id is required" }

        return NotificationMessage(
            id = notificationId.toInt(),
            type = checkNotNull(data["type"]) { "type is required" },
            body = checkNotNull(data["body"]) { "body is required" },
            title = data["title"],
            linkUrl = data["link-url"],
            attachmentType = data["attachment-type"],
            attachmentUrl = data["attachment-url"],
            channel = data["channel"]
        )
    }
}
