/*
 * Ties a media-store content observer to the owner's lifecycle. On start it checks image-read
 * permission and publishes the result; when granted, it registers an observer on primary external
 * images. On stop it unregisters that observer, and on destroy it drops it. The observer is
 * created once and reused across start/stop cycles, and it receives this watcher.
 */
package app.live2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.common.SingleEventLiveData
import timber.log.Timber

internal class ImageStoreWatcher(
    val context: Context,
    owner: LifecycleOwner
) : LifecycleObserver {
    val permissionState = SingleEventLiveData<Boolean>()
    val messages = SingleEventLiveData<String>()
    /**
     * Kept between stop and start so the same instance is registered again; it is cleared only on
     * destroy.
     */
    private var observer: MediaChangeObserver? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("onDestroy")
        observer = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startWatching() {
        Timber.d("startWatching")
        // From Android 13 (TIRAMISU), reading images needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val permissionName = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val permissionGranted = ContextCompat.checkSelfPermission(context, permissionName)

        if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
            Timber.i("Permission denied for READ_EXTERNAL_STORAGE")
            permissionState.value = false
            return
        }
        permissionState.value = true
        if (observer == null) {
            // A main-looper handler makes the observer's onChange callbacks arrive on the main
            // thread.
            val handler = Handler(Looper.getMainLooper())
            observer = MediaChangeObserver(handler, this)
        }
        observer?.let {
            val uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            // Passing true for notifyForDescendants also reports changes to individual image URIs
            // under this collection.
            context.contentResolver.registerContentObserver(uri, true, it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopWatching() {
        Timber.d("stopWatching")
        // If start never created an observer, for example because permission was missing, there is
        // nothing to unregister.
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
    }
}
