package com.torvera.android.torvera_tv.core.presentation.util.stamp

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torvera.android.torvera_tv.R
import timber.log.Timber
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class StampView : LottieAnimationView {
    @JvmField val executor = Executors.newSingleThreadExecutor()
    @JvmField val loading = AtomicBoolean(false)
    // The stamp image is loaded at 500 x 500 (see DeferredViewTask)
    @JvmField val requestOptions = RequestOptions().apply {
        override(500, 500)
    }

    @JvmField var bitmap: Bitmap? = null

    var recycled: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(context)
    }

    private fun init(context: Context) {
        // Load the animation JSON from the raw resource, keyed by this view's hash code
        val animationJson = context.resources
            .openRawResource(R.raw.comment_post_animation)
            .bufferedReader()
            .use {
                it.readText()
            }
        setAnimationFromJson(animationJson, hashCode().toString())

        // Every image asset request gets the current bitmap, which is null until set and null
        // again after detach.
        setImageAssetDelegate {
            bitmap
        }
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        recycled = true

        // Recycle only if not already recycled, then clear the field so the asset delegate returns
        // null, not a recycled bitmap.
        bitmap?.also {
            if (!it.isRecycled) it.recycle()
        }
        bitmap = null
    }

    /**
     * Called by stamps.StampRandomizer on [executor], as the older DeferredViewTask's stamp branch did: loads the
     * stamp image at [imageUrl] on this thread, then plays the stamp on the main thread; the slot is free again
     * afterwards, also when the load fails.
     */
    fun showStamp(imageUrl: String) {
        try {
            // The old bitmap is not recycled here: the main thread may still be drawing it, and Glide owns it.
            bitmap = null
            bitmap = Glide.with(this).asBitmap().load(imageUrl).apply(requestOptions).submit().get()
            handler?.post { playAnimation() }
        } catch (e: Throwable) {
            Timber.e(e)
        } finally {
            loading.set(false)
        }
    }

    companion object {
        const val NONE = 0
    }
}
