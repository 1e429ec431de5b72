/*
 * Forwards a justification mode to the given StaticLayout.Builder through JustificationApi.
 */
package app.text.layout

import android.text.StaticLayout
import textcompat.JustificationApi

/**
 * StaticLayout.Builder 的版本兼容调用。
 */
object BuilderCompat {
    /**
     * 设置 JustificationMode（API 26+）。
     */
    fun applyJustificationMode(builder: StaticLayout.Builder, justificationMode: Int) {
        JustificationApi.setJustificationMode(builder, justificationMode)
    }
}
