package textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextStyles {
    /** The style at medium weight. */
    fun medium(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Medium)

    /** The style in bold (the sales item card, app/sales/ui/SalesItemCard.kt): app.text.bold. */
    fun bold(style: TextStyle): TextStyle = app.text.bold(style)
}
