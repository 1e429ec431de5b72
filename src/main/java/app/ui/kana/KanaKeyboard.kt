/*
 * Draws a two-row selector of kana keys, five per row, each tied to one fixed
 * ProgramTeacherCapitalLetter value. KanaRow keeps no selection state of its own: the caller
 * passes the current letter, and a key is drawn selected exactly when its value equals it. A tap
 * only reports that key's value through onCapitalLetterClick, so the highlight moves only when the
 * caller recomposes with a new currentCapitalLetter. KanaKey shows selection by swapping the two
 * theme colours between text and background.
 */
package app.ui.kana

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.model.ProgramTeacherCapitalLetter
import app.screen.ThemeColors
import app.screen.Typography
import app.ui.theme.AccentColor as KeyAccentColor
import app.ui.theme.ButtonBackgroundColor as KeyBaseColor

/**
 * When onCapitalLetterClick is null, every key is still clickable, but the safe call makes each
 * tap do nothing.
 */
@Composable
fun KanaRow(
    currentCapitalLetter: ProgramTeacherCapitalLetter,
    modifier: Modifier = Modifier,
    onCapitalLetterClick: ((ProgramTeacherCapitalLetter) -> Unit)? = null,
) {
    // The outer column paints the off-white background and pads 8 dp on every side around both key
    // rows.
    Column(
        modifier = modifier
            .background(ThemeColors.offWhite, RectangleShape)
            .fillMaxWidth()
            .padding(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // First row (あ, か, さ, た, な): each key has weight 1, so the five keys share equally
        // whatever width the four 16 dp spacers leave.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            KanaKey(
                modifier = Modifier
                    .clickable {
                        // Each key passes its own fixed value regardless of the current selection,
                        // so tapping the already selected key reports the same value again.
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_A)
                    }
                    .weight(1f),
                text = "あ",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_A,
            )
            // Spacers are fixed at 16 dp, so each key is (row width − 64 dp) / 5 wide; for
            // example, a 360 dp column minus 16 dp padding gives 344 dp, and (344 − 64) / 5 = 56
            // dp per key.
            Spacer(Modifier.width(16.dp))
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_KA)
                    }
                    .weight(1f),
                text = "か",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_KA,
            )
            Spacer(Modifier.width(16.dp))
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_SA)
                    }
                    .weight(1f),
                text = "さ",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_SA,
            )
            Spacer(Modifier.width(16.dp))
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_TA)
                    }
                    .weight(1f),
                text = "た",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_TA,
            )
            Spacer(Modifier.width(16.dp))
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_NA)
                    }
                    .weight(1f),
                text = "な",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_NA,
            )
        }
        // 8 dp vertical gap between the two key rows.
        Spacer(Modifier.height(8.dp))
        // Second row (は, ま, や, ら, わ) uses the same five keys and four 16 dp gaps, so its keys line
        // up in columns with the first row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_HA)
                    }
                    .weight(1f),
                text = "は",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_HA,
            )
            Spacer(Modifier.width(16.dp))
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_MA)
                    }
                    .weight(1f),
                text = "ま",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_MA,
            )
            Spacer(Modifier.width(16.dp))
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_YA)
                    }
                    .weight(1f),
                text = "や",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_YA,
            )
            Spacer(Modifier.width(16.dp))
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_RA)
                    }
                    .weight(1f),
                text = "ら",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_RA,
            )
            Spacer(Modifier.width(16.dp))
            KanaKey(
                modifier = Modifier
                    .clickable {
                        onCapitalLetterClick?.invoke(ProgramTeacherCapitalLetter.ROW_WA)
                    }
                    .weight(1f),
                text = "わ",
                selected = currentCapitalLetter == ProgramTeacherCapitalLetter.ROW_WA,
            )
        }
    }
}

/**
 * Draws one key at a fixed 48 dp height, of which 4 dp on each side is padding, leaving 40 dp for
 * the label; the caller's modifier supplies the click handling and width.
 */
@Composable
fun KanaKey(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // Selected keys show base-coloured text on an accent background, and unselected keys show the
    // reverse.
    val textColor = if (selected) KeyBaseColor else KeyAccentColor
    val bgColor = if (selected) KeyAccentColor else KeyBaseColor
    // The caller's modifier comes first in the chain, so its clickable area and weight cover the
    // whole coloured box, padding included.
    Box(
        modifier = modifier
            .background(bgColor, RectangleShape)
            .height(48.dp)
            .padding(4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Alignment.Center here overrides the box's TopStart contentAlignment, so the label sits
        // centred in the key.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = textColor,
            style = Typography.captionStyle
        )
    }

}
