package app.live2

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import app.util.MediaUriRunnable
import java.util.concurrent.Executors

internal class MediaChangeObserver(
    handler: Handler,
    private val watcher: ImageStoreWatcher
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        // Changes reported without a Uri are ignored.
        if (uri == null) return
        // The work runs on a background thread rather than on the handler's main looper.
        mediaExecutor.execute(MediaUriRunnable(1,watcher,uri))
    }

    private companion object {
        private val mediaExecutor = Executors.newSingleThreadExecutor()
    }
}
