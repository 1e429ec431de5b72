/*
 * Calls onComplete only when a download-complete broadcast carries the download ID this receiver
 * was built with.
 */
package app.common

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Download完了時にreceive
 */
internal class DownloadCompleteReceiver(
    private val downloadId: Long,
    private val onComplete: () -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // A missing extra yields -1, which matches only when downloadId is itself -1.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (id == downloadId) {
                    onComplete()
                }
            }
        }
    }
}
