/*
 * Keeps two fixed composable lambdas, a support label and a back arrow icon. Callers can pass them
 * as slot content without building a new lambda each time.
 */
package support

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.screen.Typography
import app.text.resolveTextStyle

object SupportComposables {

    // サポートボタン
    val supportButtonLambda: @Composable () -> Unit = {
        Text("サポート", style = resolveTextStyle(Typography.labelStyle))
    }

    // 戻るアイコン
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}
