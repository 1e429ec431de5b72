package app.binding

import android.view.View
import app.binding2.ButtonTextBinding

/** Writes the retry row's message (a string resource) once, when a screen's binding is first bound. */
object ListWriter {
    @JvmStatic
    fun setTag(root: View, messageId: Int, retry: ButtonTextBinding) = retry.setText(root.context.getString(messageId))
}
