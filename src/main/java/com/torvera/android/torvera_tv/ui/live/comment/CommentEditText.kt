/*
 * Comment input field styled by commentEditTextStyle. It sends a single onBack event when the back
 * key is released while the IME is showing.
 */
package com.torvera.android.torvera_tv.ui.live.comment

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.torvera.android.torvera_tv.R
import app.common.SingleEventLiveData
import androidx.appcompat.widget.AppCompatEditText
import viewlisteners.NeutralButtonListener

class CommentEditText(
  context: Context,
  attrs: AttributeSet?
) : AppCompatEditText(context, attrs, R.attr.commentEditTextStyle) {

  val onFocus = SingleEventLiveData<Unit>()
  val onBack = SingleEventLiveData<Unit>()

  init {
    setOnFocusChangeListener(NeutralButtonListener(this))
  }

  override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
    // Back key released while the keyboard is shown
    if (keyCode == KeyEvent.KEYCODE_BACK && event != null
      && event.action == KeyEvent.ACTION_UP
    ) {
      // Only ACTION_UP counts, so one press sends one event, not separate events for the down and
      // the up.
      onBack.value = Unit
    }
    // The call still returns super's result, so the normal back handling runs after the event.
    return super.onKeyPreIme(keyCode, event)
  }
}
