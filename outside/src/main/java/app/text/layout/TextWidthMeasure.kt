/*
 * Measures how wide a line must be to show the given text with the given paint and direction, for
 * fitting layout width to content. getMetrics picks a boring-layout measurement by API level and
 * caches it even when it is null. getWidth uses that metric width, falls back to the rounded-up
 * desired width, adds half a pixel for certain spans or letter spacing, and caches the result.
 */
package app.text.layout

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import paint.LayoutTextPaint
import spans.MetricSpanA
import spans.MetricSpanB
import kotlin.math.ceil

/**
 * 文本宽度测量器（API 33+ 与旧版本分别使用不同的 BoringLayout 度量实现）。
 *
 * 用于计算纯文本的最小可显示宽度（用于排版宽度自适应），
 * 综合考虑了替换跨度和 letterSpacing 带来的半像素补偿。
 */
class TextWidthMeasure(
    private val text: CharSequence,
    paint: LayoutTextPaint,
    private val textDirection: Int
) {
    private val paint: TextPaint = paint

    /** 文本度量缓存（首次访问时填充，避免重复测量）。 */
    private var metrics: BoringLayout.Metrics? = null

    /** 度量是否已缓存的标志。 */
    private var metricsLoaded = false

    /** 最小宽度缓存值（NaN 表示未计算）。 */
    private var cachedWidth = Float.NaN

    /** 另一个宽度缓存值（NaN 表示未计算）。 */
    private var cachedWidthAlt = Float.NaN

    /**
     * 获取当前文本、画笔和方向对应的度量信息。
     */
    fun getMetrics(): BoringLayout.Metrics? {
        // metricsLoaded, not metrics != null, guards this, so a null result is cached too and
        // never measured again.
        if (!metricsLoaded) {
            val heuristic = TextDirectionMapper.toHeuristic(textDirection)
            val m = if (Build.VERSION.SDK_INT >= 33) {
                EpisodeGuest.measure(text, paint, heuristic)
            } else {
                LegacyMetricsProvider.measure(text, paint, heuristic)
            }
            metrics = m
            metricsLoaded = true
        }
        return metrics
    }

    /**
     * 获取文本的最小宽度（可完整显示）。
     */
    fun getWidth(): Float {
        val cached = cachedWidth
        if (!cached.isNaN()) return cached

        // 优先尝试 BoringLayout（简洁高效）
        val m = getMetrics()
        var width = m?.width?.toFloat()

        // 回退到 desiredWidth
        if (width == null) {
            // Rounded up, so a desired width of 10.2 becomes 11.
            width = ceil(Layout.getDesiredWidth(text, 0, text.length, paint).toDouble()).toFloat()
        }

        // 如果宽度非零，增加最小偏移量以确保完整显示
        if (width != 0f) {
            val text = text
            if (text is Spanned) {
                val end = text.length
                // Starting from -1 also catches a span beginning at offset 0; the call returns end
                // when no span of that type exists, so any other value means one is present.
                val idxA = text.nextSpanTransition(-1, end, MetricSpanA::class.java)
                val idxB = text.nextSpanTransition(-1, end, MetricSpanB::class.java)
                if (idxA != end || idxB != end) {
                    // Example: width 11 with either span type, or with non-zero letter spacing,
                    // becomes 11.5; a zero width is never padded.
                    width += 0.5f
                } else if (paint.letterSpacing != 0f) {
                    width += 0.5f
                }
            } else if (paint.letterSpacing != 0f) {
                width += 0.5f
            }
        }

        cachedWidth = width
        return width
    }
}
