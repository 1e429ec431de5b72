package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Written for P10 (UpdateProfileViewModel takes it; no file declared it): decodes the picked profile image.
 */
class BitmapHelper @Inject constructor(@ApplicationContext private val context: Context) {
    fun decodeBitmap(uri: Uri): Bitmap =
        checkNotNull(context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }) { "cannot decode $uri" }
}
