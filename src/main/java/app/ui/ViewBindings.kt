/*
 * Data-binding adapters and image helpers for common views. They cover Glide image loading with
 * placeholders, visibility toggles from nullable booleans, date and plan text, debounced clicks
 * and layout transitions. Each nullable adapter picks a fixed fallback for null, so a missing
 * value still gives a definite visibility or image.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.common.DebouncedClickListener
import app.live.Plan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Loads a circle-cropped image and shows the placeholder both while loading and on error. A null
 * URL shows the placeholder without starting a request.
 */
internal fun ImageView.loadImageWithProgress(
    url: String?,
    placeholder: Drawable?,
    progressBar: ProgressBar?
) {
    if (url == null) {
        this.setImageDrawable(placeholder)
    } else {
        Glide.with(this)
            .load(url)
            .circleCrop()
            .placeholder(placeholder)
            .error(placeholder)
            .into(object : ImageViewTarget<Drawable>(this) {
                override fun setResource(resource: Drawable?) {
                    this@loadImageWithProgress.setImageDrawable(resource)
                    progressBar?.visibility = View.GONE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    progressBar?.visibility = View.GONE
                }

                // The progress bar appears when loading starts and hides on either success or
                // failure.
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    progressBar?.visibility = View.VISIBLE
                }
            })
    }
}


@BindingAdapter(
    value = ["contentsPermission"]
)
internal fun TextView.setPermissionText(contentsPermission: Plan) {
    text = contentsPermission.getPermissionLabel(context)
}

@BindingAdapter(
    value = ["dateTime", "format"],
    requireAll = false
)
internal fun TextView.setFormattedDate(
    time: OffsetDateTime?,
    format: String?
) {
    // A null time clears the text. A null format falls back to the year-first default pattern with
    // the Japanese locale.
    text = time?.format(DateTimeFormatter.ofPattern(format ?: "yyyy/MM/dd HH:mm", Locale.JAPANESE))
}

@BindingAdapter(
    value = ["animateLayoutChanges"]
)
internal fun ViewGroup.animateLayoutChanges() {
    val transition = AutoTransition()
    // Captures the group's current state and animates the changes applied before the next layout
    // pass.
    TransitionManager.beginDelayedTransition(this, transition)
}

@BindingAdapter(
    value = ["isGone"]
)
/**
 * Null counts as not gone, so the view stays visible.
 */
internal fun View.setGoneIfTrue(isGone: Boolean?) {
    visibility = when (isGone) {
        true -> View.GONE
        else -> View.VISIBLE
    }
}

@BindingAdapter(
    value = ["url", "defaultAvatar"]
)
internal fun ImageView.loadImage(url: String?, placeholder: Drawable?) {
    // Unlike loadImageWithProgress, a null URL clears the image instead of showing the
    // placeholder.
    if (url == null) {
        this.setImageDrawable(null)
    } else {
        Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(this)
    }
}

@BindingAdapter(
    value = ["onClick"]
)
internal fun View.setClickListener(listener: View.OnClickListener?) {
    if (listener != null) {
        // Wraps the listener in DebouncedClickListener. Passing null removes any listener.
        setOnClickListener(DebouncedClickListener(listener))
    } else {
        setOnClickListener(null)
    }
}

@BindingAdapter(
    value = ["isVisible"]
)
internal fun View.setVisibleIfTrue(isVisible: Boolean?) {
    // Here null hides the view with GONE. setVisibleOrInvisible uses INVISIBLE instead, which
    // keeps the view's layout space.
    visibility = when (isVisible) {
        true -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter(
    value = ["isVisible"]
)
internal fun View.setVisibleOrInvisible(isVisible: Boolean?) {
    visibility = when (isVisible) {
        true -> View.VISIBLE
        else -> View.INVISIBLE
    }
}
