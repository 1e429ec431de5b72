package app.util

import android.net.Uri
import android.provider.MediaStore
import app.live2.ImageStoreWatcher
import timber.log.Timber

/**
 * The work a changed image row starts in the live screen's image-store watcher (kind 1): reads the
 * row's display name on a worker thread and reports names containing "Screenshot" to the
 * watcher's messages.
 */
internal class MediaUriRunnable(
    private val kind: Int,
    private val watcher: ImageStoreWatcher,
    private val uri: Uri,
) : Runnable {
    override fun run() {
        try {
            watcher.context.contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    Timber.d("DisplayName = $displayName")
                    if (displayName.contains("Screenshot")) {
                        watcher.messages.postValue(displayName)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
