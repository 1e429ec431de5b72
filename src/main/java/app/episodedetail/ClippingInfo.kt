/*
 * Holds the start offset of a clip window with a fixed duration of 15,000 ms. Two instances are
 * equal when both offset and duration match.
 */
package app.episodedetail

class ClippingInfo(val offset: Long) {
	val duration = 15 * 1000L
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ClippingInfo) return false
		if (duration != other.duration) return false
		return offset == other.offset
	}
	
	override fun hashCode(): Int = duration.hashCode() * 31 + offset.hashCode()
	
	override fun toString(): String = "ClippingInfo(duration=$duration, offset=$offset)"
}
