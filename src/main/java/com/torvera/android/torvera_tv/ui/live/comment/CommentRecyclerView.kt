package com.torvera.android.torvera_tv.ui.live.comment

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CommentRecyclerView(
  context: Context,
  attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {
  /**
   * Only the bottom edge is affected; the top fade keeps the default strength.
   */
  override fun getBottomFadingEdgeStrength(): Float {
    return 0f // disable fading edge effect on bottom of comment recycler view
  }
}
