/*
 * Draws a profile avatar that may be an animated GIF. The entry point picks the first non-empty
 * URL, and AnimatedImage loads it with a Coil loader that can decode GIFs. When neither URL has
 * text, a fixed drawable resource fills the box instead.
 */
package app.program.ui

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

object ProfileAvatarComposables {

    /**
     * imageUrl、なければ fallbackImageUrl を表示し、どちらも空ならデフォルト画像を表示する。
     */
    @Composable
    operator fun invoke(
        imageUrl: String?,
        fallbackImageUrl: String?,
        modifier: Modifier = Modifier,
    ) {
        Box(modifier = modifier) {
            // Only null or "" counts as missing. With imageUrl "" and fallbackImageUrl "b.gif",
            // the fallback is shown. A URL of just spaces is still passed to the loader.
            if (!imageUrl.isNullOrEmpty()) {
                AnimatedImage(imageUrl, Modifier.fillMaxSize())
            } else if (!fallbackImageUrl.isNullOrEmpty()) {
                AnimatedImage(fallbackImageUrl, Modifier.fillMaxSize())
            } else {
                Image(
                    painter = painterResource(2131231193),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    @Composable
    fun AnimatedImage(url: String?, modifier: Modifier = Modifier) {
        // GIF デコーダ: API 28 以降は ImageDecoder を使う
        val imageLoader = ImageLoader.Builder(LocalContext.current)
            .components {
                // Below that level, the else branch adds GifDecoder, so GIFs animate on older
                // devices too.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        Surface(modifier = modifier) {
            // The painter for the fixed resource is emitted before AsyncImage, so the loaded image
            // is drawn over it once it arrives.
            Image(
                painter = rememberAsyncImagePainter(2131230920, imageLoader),
                contentDescription = null,
            )
            AsyncImage(
                model = url,
                contentDescription = null,
                imageLoader = imageLoader,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
