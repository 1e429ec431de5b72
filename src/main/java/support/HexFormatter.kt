/*
 * Formats one byte as hex; a negative byte such as -1 gives "ff".
 */
package support

import java.util.Locale

/**
 * バイトを 2 桁の小文字 16 進文字列に変換する。
 */
object HexFormatter {

    @JvmStatic
    operator fun invoke(byte: Byte): String =
        String.format(Locale.getDefault(), "%02x", byte)
}
