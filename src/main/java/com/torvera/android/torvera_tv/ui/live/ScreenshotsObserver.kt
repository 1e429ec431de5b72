/*
 * Reports new screenshot images while the owner is started. Construction registers the instance
 * with the owner's lifecycle. ON_START checks READ_EXTERNAL_STORAGE, publishes the result and
 * registers a ContentObserver on external image storage, and ON_STOP unregisters it. Each change
 * notification is handed to a single background thread, which queries the changed row and posts
 * its display name when the name contains "Screenshot". ON_DESTROY drops the observer and shuts
 * down the executor.
 */
package com.torvera.android.torvera_tv.ui.live

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.common.SingleEventLiveData as SingleLiveEvent
import androidx.core.content.ContextCompat
import timber.log.Timber
import java.util.concurrent.Executors

class ScreenshotsObserver(
    private val context: Context,
    owner: LifecycleOwner
) : LifecycleObserver {

    /**
     * Created on the first permitted start and reused, so every later ON_START registers the same
     * instance again.
     */
    private var contentObserver: ContentObserver? = null
    /**
     * One worker thread keeps queries off the main looper that delivers onChange, and runs them in
     * arrival order.
     */
    private val queryExecutor = Executors.newSingleThreadExecutor()
    val screenshotNames = SingleLiveEvent<String>()
    val permissionGranted = SingleLiveEvent<Boolean>()

    init {
        owner.lifecycle.addObserver(this)
    }

    private fun createContentObserver(handler: Handler): ContentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)

            uri?.let {
                queryExecutor.execute(object : Runnable {
                    override fun run() {
                        try {
                            // Queries the changed item itself. An empty cursor posts nothing, and
                            // a missing DISPLAY_NAME column gives index -1, whose exception is
                            // caught below.
                            context.contentResolver.query(it, null, null, null, null, null)
                                ?.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        val displayName =
                                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                                        Timber.d("DisplayName = $displayName")
                                        // Case-sensitive substring test: "Screenshot_01.png" is
                                        // posted, "screenshot.png" is not. postValue is used
                                        // because this runs on the executor thread.
                                        if (displayName.contains("Screenshot")) {
                                            screenshotNames.postValue(displayName)
                                        }
                                    }
                                }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                })
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("onDestroy")
        contentObserver = null
        // shutdown lets already queued queries finish but accepts no new ones.
        queryExecutor.shutdown()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startWatching() {
        Timber.d("startWatching")
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Timber.d("Permission denied for READ_EXTERNAL_STORAGE")
            permissionGranted.setValue(false)
        } else {
            permissionGranted.setValue(true)
            if (contentObserver == null) {
                contentObserver = createContentObserver(
                    Handler(
                        Looper.getMainLooper()
                    )
                )
            }
            contentObserver?.let {
                // Descendant notifications are on, so changes to individual images below this
                // collection also trigger onChange.
                val uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                context.contentResolver.registerContentObserver(
                    uri,
                    true,
                    it
                )
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopWatching() {
        Timber.d("stopWatching")
        contentObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
        }
    }
}
