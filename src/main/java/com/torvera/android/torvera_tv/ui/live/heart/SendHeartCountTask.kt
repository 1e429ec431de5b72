package com.torvera.android.torvera_tv.ui.live.heart

import java.util.TimerTask

// Posts the collected heart count and resets the button's pending state
class SendHeartCountTask(private val button: HeartButton) : TimerTask() {
  override fun run() {
    if (button.pendingCount > 0) {
      // postValue because a TimerTask runs off the main thread.
      button.sendHeartCount.postValue(button.pendingCount)
    }
    // Reset even when nothing was posted.
    button.pendingCount = 0
    button.resetTask = null
  }
}
