package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font, as the episode card (app/cart/ui/ItemCard) names it. */
object AppFonts {
    val primary: FontFamily = FontFamily.Default
}
