package ui.timestamp

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {

    const val ZERO = 0

    init {
        // Wraps the formatter factory in a lazy holder; the holder itself is not kept.
        lazy(TimestampFormatFactory)
    }

    object TimestampFormatFactory : () -> Any {
        override fun invoke(): Any {
            // Locale.ROOT keeps digits and separators the same on every device locale.
            return SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT)
        }
    }
}
