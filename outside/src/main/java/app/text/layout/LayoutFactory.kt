package app.text.layout

import android.text.StaticLayout

/**
 * 构造 [StaticLayout] 的工厂。
 */
fun interface LayoutFactory {
    /**
     * 根据给定参数构造 Layout。
     */
    fun create(params: AdjustOrderQuantity): StaticLayout
}
