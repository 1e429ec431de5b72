package stamp

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.torvera.android.torvera_tv.core.presentation.util.stamp.StampView
import kotlin.random.Random
import timber.log.Timber

/** A group of stamp slots on the live screen: a stamp flies up from a free slot picked at random. */
class StampGroup(private val views: List<StampView>) {
    fun sendRandomStamp(imageUrl: String) {
        val view = views.filter { !it.loading.get() }.randomOrNull(Random) ?: return
        if (!view.loading.compareAndSet(false, true)) return
        view.executor.execute {
            try {
                view.bitmap?.recycle()
                view.bitmap = null
                view.bitmap = Glide.with(view).asBitmap().load(imageUrl).apply(view.requestOptions).submit().get() as Bitmap
                view.handler?.post { view.playAnimation() }
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                view.loading.set(false)
            }
        }
    }
}
