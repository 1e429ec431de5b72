package app.theme

import androidx.compose.ui.text.font.FontFamily

/** Written for the episode card (app/cart/ui/ItemCard names it, defined nowhere): the app's font. */
object AppFonts {
    val primary: FontFamily = FontFamily.Default
}
