/*
 * Image button whose click listener is always wrapped in a HeartClickListener that also gets this
 * button. It holds the tap count and task that SendHeartCountTask reads and clears.
 */
package com.torvera.android.torvera_tv.ui.live.heart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.MutableLiveData
import purchasehistory.HeartClickListener
import java.util.TimerTask
import androidx.appcompat.widget.AppCompatImageButton

class HeartButton(
  context: Context,
  attrs: AttributeSet?
) : AppCompatImageButton(context, attrs, 0) {

  // Taps collected until the pending task posts them
  @JvmField var pendingCount = 0

  /**
   * SendHeartCountTask sets this back to null when it runs.
   */
  @JvmField var resetTask: TimerTask? = null
  /**
   * The count arrives through postValue, which delivers it on the main thread.
   */
  val sendHeartCount = MutableLiveData<Int>()

  override fun setOnClickListener(listener: View.OnClickListener?) {
    super.setOnClickListener(HeartClickListener(1, listener, this))
  }
}
