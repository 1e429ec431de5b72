/*
 * Turns a content URI into a Bitmap through the app context's content resolver.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Decodes the picked profile image for UpdateProfileViewModel.
 */
class BitmapHelper @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * The stream is closed after decoding. If the URI cannot be opened or the data is not a
     * decodable image, this throws IllegalStateException naming the URI.
     */
    fun decodeBitmap(uri: Uri): Bitmap =
        checkNotNull(context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }) { "cannot decode $uri" }
}
