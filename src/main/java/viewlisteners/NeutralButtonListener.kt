package viewlisteners

import android.view.View
import com.torvera.android.torvera_tv.ui.live.comment.CommentEditText

/**
 * The live comment box's focus listener: gaining focus fires the box's onFocus event (the live
 * screen then opens the keyboard row).
 */
class NeutralButtonListener(private val editText: CommentEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            editText.onFocus.value = Unit
        }
    }
}
