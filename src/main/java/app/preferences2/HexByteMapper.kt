/*
 * Formats a byte as two lowercase hex digits, so -1 gives ff.
 */
package app.preferences2

import java.util.Locale

internal object HexByteMapper : (Byte) -> String {

	override fun invoke(@Suppress("LocalVariableName") _byte: Byte): String {
		return "%02x".format(Locale.getDefault(), _byte)
	}

}
