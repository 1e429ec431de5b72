/*
 * Computes the horizontal pixel position of a cursor in an Android Layout whose text may mix
 * left-to-right and right-to-left runs. The constructor splits the text into paragraphs at each
 * '\n'. getCursorLocation finds the paragraph of a line-start or line-end offset, lazily builds
 * and caches one java.text.Bidi per paragraph, and derives a line Bidi for that line with trailing
 * whitespace removed. Lines with one direction return the line's left or right edge; mixed lines
 * are reordered visually and the position comes from a neighbouring run. Offsets inside a line go
 * to getCharLocation instead.
 */
package app.text.layout

import android.text.Layout
import android.text.TextUtils
import layoutcompat.AppConstants
import java.text.Bidi

/**
 * 双向文本的水平坐标映射。
 *
 * 根据字符偏移量（offset）计算光标的水平坐标，以支持 BiDi 文本的光标定位。
 *
 * [BidiRun] 记录一个游程的信息：
 * start — 起始字符位置（含）；end — 结束字符位置（不含）；isRtl — 是否 RTL 方向。
 */
class BidiLineLayout(private val layout: Layout) {

    /**
     * start and end are absolute offsets into layout.text, because the runs are built by adding
     * lineStart to the line Bidi's relative run bounds.
     */
    data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

    /**
     * Scratch array for copying paragraph text; it is reused across cache misses until it is
     * handed to a cached Bidi.
     */
    private var charBuffer: CharArray? = null

    /** 缓存的段落边界（每段落结束位置的字符偏移量，不含） */
    private val paragraphEnds = ArrayList<Int>()

    /**
     * Must stay above cachedBidi and bidiCached, since Kotlin runs initializers in declaration
     * order and both size themselves from paragraphEnds.size. Example: "ab\ncd" gives [3, 5],
     * "ab\n" gives [3], and empty text gives [0], so the list is never empty.
     */
    init {
        // 构建段落边界缓存列表（累积偏移量）
        var pos = 0
        do {
            val nl = layout.text.indexOf('\n', pos)
            pos = if (nl >= 0) nl + 1 else layout.text.length
            paragraphEnds.add(pos)
        } while (pos < layout.text.length)
    }

    /** 缓存的 Bidi 实例（按段落索引），与 paragraphEnds 一一对应。 */
    private val cachedBidi = ArrayList<Bidi?>(paragraphEnds.size).also {
        repeat(paragraphEnds.size) { _ -> it.add(null) }
    }

    /** Bidi 缓存命中标志，与 cachedBidi 一一对应。 */
    private val bidiCached = BooleanArray(paragraphEnds.size)
    /**
     * 获取指定字符偏移量在折断行上的水平参考坐标。
     * 若 offset 超出行尾，自动 clamp 到 [getLineEnd]。
     */
    fun getCharLocation(offset: Int, primary: Boolean): Float {
        // Clamps to the end of the line that getLineForOffset picks, so an offset past it reads
        // the line-end position instead.
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val clamped = if (offset > lineEnd) lineEnd else offset
        return if (primary) layout.getPrimaryHorizontal(clamped) else layout.getSecondaryHorizontal(clamped)
    }

    /**
     * 获取光标的水平坐标。
     *
     * @param offset      字符偏移量。
     * @param primary     true = 主方向（Primary），false = 次方向（Secondary）。
     * @param isBoundary true = 按行边界处理（行首/行尾时结合 skipTrailingSpaces + Bidi 游程计算），
     *                    false = 直接使用字符级定位。
     * @return 水平像素坐标。
     */
    fun getCursorLocation(offset: Int, primary: Boolean, isBoundary: Boolean): Float {
        // 非边界偏移量，直接使用字符级定位
        if (!isBoundary) return getCharLocation(offset, primary)

        val currentLine = AppConstants.lineForOffset(layout, offset, isBoundary)
        val lineStart = layout.getLineStart(currentLine)
        val lineEnd = layout.getLineEnd(currentLine)

        // 偏移量不在行首/行尾，退化为字符级定位
        if (offset != lineStart && offset != lineEnd) return getCharLocation(offset, primary)

        // 文本首尾偏移量（偏移量 0 和文本总长度），直接使用字符级定位
        if (offset == 0 || offset == layout.text.length) return getCharLocation(offset, primary)

        // ==================== 段落索引 ====================

        // 二分查找当前偏移量所属的段落索引
        val result = paragraphEnds.binarySearch(offset)
        // Example with paragraphEnds [3, 5]: offset 4 is not found (result -2) and maps to
        // paragraph 1; offset 3 is found at index 0 and first maps to 1.
        var insertionPoint = if (result < 0) -(result + 1) else result + 1

        // An offset sitting right after a '\n' is assigned to the paragraph that ends there, so
        // offset 3 in the example above moves back to paragraph 0.
        if (isBoundary && insertionPoint > 0 && offset == paragraphEnds[insertionPoint - 1]) {
            insertionPoint--
        }

        // 获取当前行的段落基准方向。
        // 负值（-1）表示 RTL（从右到左），正值（+1）表示 LTR（从左到右）。
        val lineForOffset2 = layout.getLineForOffset(
            if (insertionPoint == 0) 0 else paragraphEnds[insertionPoint - 1]
        )
        // The paragraph's first line supplies the base direction for the whole paragraph.
        val paragraphDirection = layout.getParagraphDirection(lineForOffset2)
        val baseIsRtl = paragraphDirection == -1
        // ==================== 行尾去空白 ====================

        // 去除行尾空白，得到最后一个非空白字符之后的位置
        val effectiveLineEnd = skipTrailingSpaces(lineEnd, lineStart)

        val subPstart = if (insertionPoint == 0) 0 else paragraphEnds[insertionPoint - 1]

        // 将行的全局偏移量换算到段落内的相对偏移量（LineBidi 要求相对偏移）。
        val localLineStart = lineStart - subPstart
        // effectiveLineEnd leaves out trailing whitespace, so the line Bidi never sees it.
        val localLineEnd = effectiveLineEnd - subPstart

        // ==================== BiDi 段落处理 ====================

        // 确定段落的 BiDi 实例。

        val bidi = if (bidiCached[insertionPoint]) {

            // bidiCached separates "computed, result null" from "not computed", so paragraphs that
            // need no Bidi are not scanned again.
            cachedBidi[insertionPoint]

        } else {

            val paraStartG = if (insertionPoint == 0) 0 else paragraphEnds[insertionPoint - 1]

            val paraEndG = paragraphEnds[insertionPoint]

            val paraLen = paraEndG - paraStartG

            var tmpBuf = charBuffer

            // The buffer grows only when too small; a larger existing buffer is reused with its
            // tail ignored.
            if (tmpBuf == null || tmpBuf.size < paraLen) {

                tmpBuf = CharArray(paraLen)

            }

            TextUtils.getChars(layout.text, paraStartG, paraEndG, tmpBuf, 0)

            val bidiResult: Bidi? = if (Bidi.requiresBidi(tmpBuf, 0, paraLen)) {

                val paraLineDir = layout.getParagraphDirection(

                    layout.getLineForOffset(if (insertionPoint == 0) 0 else paragraphEnds[insertionPoint - 1])

                )

                // Flag 1 requests a right-to-left base and 0 a left-to-right base, matching the
                // layout's paragraph direction.
                var b: Bidi? = Bidi(tmpBuf, 0, null, 0, paraLen, if (paraLineDir == -1) 1 else 0)

                // One run means the whole paragraph has a single level, so null is cached and
                // later calls take the single-direction path.
                if (b!!.runCount == 1) b = null  // 单游程不需要 LineBidi

                b

            } else null

            cachedBidi[insertionPoint] = bidiResult

            bidiCached[insertionPoint] = true

            // 创建了 Bidi 时，不再复用它所使用的缓冲区

            var nextBuf: CharArray? = tmpBuf

            if (bidiResult != null) {

                // A buffer passed to a cached Bidi is never written again: if it was the shared
                // buffer it is dropped, and if it was newly allocated the old shared buffer is
                // kept.
                nextBuf = if (tmpBuf === charBuffer) null else charBuffer

            }

            charBuffer = nextBuf

            bidiResult

        }

        // 创建行级的 LineBidi 对象，用于精确定位。
        val lineBidi = bidi?.createLineBidi(localLineStart, localLineEnd)

        // ==================== 单向文本快速路径 ====================

        // LineBidi 仅包含 1 个游程（或空），说明行内文本是单向的。
        if (lineBidi == null || lineBidi.runCount == 1) {
            // Start from the base direction and invert it for the primary cursor or when the first
            // character matches the base. Example: LTR paragraph, LTR text, primary gives true, so
            // lineStart returns getLineLeft and lineEnd returns getLineRight.
            val runIsRtl = layout.isRtlCharAt(lineStart)
            var useActxual = baseIsRtl
            if (primary || baseIsRtl == runIsRtl) useActxual = !useActxual
            return if (useActxual == (offset == lineStart)) layout.getLineLeft(currentLine) else layout.getLineRight(currentLine)
        }

        // ==================== 多向文本 ====================

        // 将 LineBidi 游程转换为 BidiRun 列表，方便快速定位。

        val runs = Array(lineBidi.runCount) { i ->
            BidiRun(
                start = lineBidi.getRunStart(i) + lineStart,
                end = lineBidi.getRunLimit(i) + lineStart,
                isRtl = lineBidi.getRunLevel(i) % 2 == 1
            )
        }

        // 对 BidiRun 列表执行可视化重排序（Bidi.reorderVisually）。

        val levels = ByteArray(lineBidi.runCount) { i -> lineBidi.getRunLevel(i).toByte() }

        // After this call the runs array is in visual order from left to right, so index 0 is the
        // leftmost run and adjacent indices are visual neighbours.
        Bidi.reorderVisually(levels, 0, runs, 0, lineBidi.runCount)

        // ==================== 定位处理 ====================

        // 偏移量在行首 (offset == lineStart)，找到以此偏移开始的游程。
        if (offset == lineStart) {
            // Picks the line's logical first run by its start offset.
            val index = runs.indexOfFirst { it.start == offset }
            val bidiRun = runs[index]
            var isRtl = baseIsRtl
            if (primary || isRtl == bidiRun.isRtl) isRtl = !isRtl
            // At a visual edge of the line the result is the line's own left or right bound;
            // otherwise it is the start position of the visually adjacent run, the left one when
            // isRtl is true and the right one when false.
            if (index == 0 && isRtl) return layout.getLineLeft(currentLine)
            if (index == runs.size - 1 && !isRtl) return layout.getLineRight(currentLine)
            return if (isRtl) {
                layout.getPrimaryHorizontal(runs[index - 1].start)
            } else {
                layout.getPrimaryHorizontal(runs[index + 1].start)
            }
        }

        // 偏移量在行尾：超出非空白行尾时先去除尾部空白，再找到以此偏移结束的游程。
        val endOffset = if (offset > effectiveLineEnd) skipTrailingSpaces(offset, lineStart) else offset
        // The run whose end equals the whitespace-trimmed end is the line's logical last run.
        val index = runs.indexOfFirst { it.end == endOffset }
        val runAtOffset = runs[index]
        var isRtl = baseIsRtl
        // Unlike the line-start branch, the direction flips only for the secondary cursor when the
        // run's direction differs from the base.
        if (!primary && isRtl != runAtOffset.isRtl) isRtl = !isRtl
        if (index == 0 && isRtl) return layout.getLineLeft(currentLine)
        if (index == runs.size - 1 && !isRtl) return layout.getLineRight(currentLine)
        return if (isRtl) {
            layout.getPrimaryHorizontal(runs[index - 1].end)
        } else {
            layout.getPrimaryHorizontal(runs[index + 1].end)
        }
    }

    /**
     * 跳过行尾空白字符，返回正确的行尾偏移量。
     */
    fun skipTrailingSpaces(lineEnd: Int, lineStart: Int): Int {
        // Walks back from lineEnd but never below lineStart; for example "ab  \n" with lineStart 0
        // and lineEnd 5 returns 2. Tabs and all other characters stop the scan.
        var pos = lineEnd
        while (pos > lineStart) {
            val ch = layout.text[pos - 1]
            // 空格、换行及 Unicode 空白字符（U+2007 除外）视为空白
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                !(ch in '\u2000'..'\u200A' && ch != '\u2007') &&
                ch != '\u205F' && ch != '\u3000') break
            pos--
        }
        return pos
    }
}
