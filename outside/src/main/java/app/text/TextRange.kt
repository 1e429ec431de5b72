/*
 * Packs a text range into one Long, with the start in the high 32 bits and the end in the low 32,
 * and unpacks both on each read; the range may be reversed, with the start after the end.
 */
package app.text

import app.ranges.packTextRange

@JvmInline
value class TextRange(val packedRange: Long) {

	val max: Int
		get() {
			val start = (packedRange shr 32).toInt()
			val end = (packedRange and 0xFFFFFFFF).toInt()
			return if (start > end) start else end
		}

	val min: Int
		get() {
			val start = (packedRange shr 32).toInt()
			val end = (packedRange and 0xFFFFFFFF).toInt()
			return if (start > end) end else start
		}

	val reversed: Boolean
		get() {
			val start = (packedRange shr 32).toInt()
			val end = (packedRange and 0xFFFFFFFF).toInt()
			return start > end
		}

	val collapsed: Boolean
		get() {
			val start = (packedRange shr 32).toInt()
			val end = (packedRange and 0xFFFFFFFF).toInt()
			return start == end
		}

	/**
	 * For start 7 and end 3: min is 3, max is 7, length is 4 and reversed is true.
	 */
	val length: Int
		get() = max - min

	override fun toString(): String {
		return "TextRange(${(packedRange shr 32).toInt()}, ${(packedRange and 0xFFFFFFFF).toInt()})"
	}

	companion object {

		val EMPTY_RANGE: Long = packTextRange(0, 0)

	}

}
