/*
 * Builds a StaticLayout for the text range in the given AdjustOrderQuantity by passing each of its
 * settings to StaticLayout.Builder, then calls build() once all setters have run.
 */
package app.text.layout

import android.os.Build
import android.text.StaticLayout

/**
 * 使用 StaticLayout.Builder 构造 StaticLayout 的默认工厂实现。
 */
class StaticLayoutFactory : LayoutFactory {
    override fun create(params: AdjustOrderQuantity): StaticLayout {
        val layout = StaticLayout.Builder
            .obtain(params.text, params.start, params.end, params.paint, params.width)
            .setTextDirection(params.textDirection)
            .setAlignment(params.alignment)
            .setMaxLines(params.maxLines)
            .setEllipsize(params.ellipsize)
            .setEllipsizedWidth(params.ellipsizedWidth)
            .setLineSpacing(params.spacingAdd, params.spacingMult)
            .setIncludePad(params.includePad)
            .setBreakStrategy(params.breakStrategy)
            .setHyphenationFrequency(params.hyphenationFrequency)
            .setIndents(params.leftIndents, params.rightIndents)
        // The later settings go through helper objects and run only at or above the checked API
        // level, so older devices keep the builder's defaults for them.
        if (Build.VERSION.SDK_INT >= 26) {
            BuilderCompat.applyJustificationMode(layout, params.justificationMode)
        }
        if (Build.VERSION.SDK_INT >= 28) {
            FeatureMap.applyLineSpacingFromFallbacks(layout, params.useLineSpacingFromFallbacks)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            BillingCommand.applyLineBreakStyle(layout, params.lineBreakStyle, params.lineBreakWordStyle)
        }
        return layout.build()
    }
}
