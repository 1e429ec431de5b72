/*
 * Formats a start and end time into one line, joined by "〜".
 */
package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * With Locale.JAPAN the weekday comes out as "土".
 */
private val dayAndTime = DateTimeFormatter.ofPattern("yyyy/M/d(E) HH:mm", Locale.JAPAN)
private val timeOnly = DateTimeFormatter.ofPattern("HH:mm", Locale.JAPAN)

/** The broadcast's start and end in the episode rows, "2022/5/21(土) 20:00〜21:00". */
@Composable
fun BroadcastPeriod(startsAt: OffsetDateTime?, endsAt: OffsetDateTime?, modifier: Modifier = Modifier, textStyle: TextStyle) {
    // A missing end gives only "2022/5/21(土) 20:00". A missing start gives only "21:00". If both
    // are missing, the text is empty.
    val text = listOfNotNull(startsAt?.format(dayAndTime), endsAt?.format(timeOnly)).joinToString("〜")
    Text(text = text, modifier = modifier, style = textStyle)
}
