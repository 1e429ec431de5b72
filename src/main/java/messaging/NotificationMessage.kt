package messaging

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One push message as QuavoLixFirebaseMessagingService reads it from the
 * message data, handed to NotificationHandlerActivity in the notification's intent.
 */
@Parcelize
data class NotificationMessage(
    val id: Int,
    val type: String,
    val body: String,
    val title: String?,
    val linkUrl: String?,
    val attachmentType: String?,
    val attachmentUrl: String?,
    val channel: String?,
) : Parcelable
