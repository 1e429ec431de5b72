package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.screen.Typography
import app.screen.ThemeColors

/** The payment-method screen's base text style and the colours of its buttons and checkbox. */
val BaseTextStyle: TextStyle = Typography.bodyStyle
val ButtonColor: Color = ThemeColors.orange
val CheckboxColor: Color = ThemeColors.orange
val PayPayColor: Color = Color(0xFFFF0033)
