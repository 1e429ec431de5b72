/*
 * Lifecycle observer that writes a debug log and sends an app-start Puree event each time its
 * observed lifecycle reaches ON_START. It only starts working once it is registered with a
 * lifecycle.
 */
package com.torvera.android.torvera_tv.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LogEvents
import com.torvera.puree.Puree
import timber.log.Timber

class AppLifecycle(private val context: Context) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Timber.d("AppLifecycle#onStart")
        Puree.send(LogEvents.Splash.appStart(context))
    }
}
