package com.torvera.android.torvera_tv.core.presentation.util.stamp

import Lf.a_2
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import j3.d_2
import j4.f_2
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class StampView : d_2 {
    private val executor = Executors.newSingleThreadExecutor()
    private val loading = AtomicBoolean(false)
    private val drawable = f_2().apply {
        s(500, 500)
        A()
    }

    var bitmap: Bitmap? = null

    var recycled: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(context)
    }

    private fun init(context: Context) {
        // One-time setup of the view, guarded by its flag
        if (!y) {
            y = true
            d()
        }

        // Load the animation JSON from the raw resource, keyed by this view's hash code
        val animationJson = context.resources
            .openRawResource(R.raw.comment_post_animation)
            .bufferedReader()
            .use {
                it.readText()
            }
        f(animationJson, hashCode().toString())

        // Every image asset request gets the current bitmap, which is null until set and null
        // again after detach.
        setImageAssetDelegate {
            bitmap
        }
    }

    override fun onDetachedFromWindow() {
        a_2.a("onDetachedFromWindow")
        super.onDetachedFromWindow()
        recycled = true

        // Recycle only if not already recycled, then clear the field so the asset delegate returns
        // null, not a recycled bitmap.
        bitmap?.also {
            if (!it.isRecycled) it.recycle()
        }
        bitmap = null
    }

    companion object {
        const val NONE = 0
    }
}
