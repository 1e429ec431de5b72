package support

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.SupportLabelStyle
import typography.rememberTextStyle

/**
 * Shared composable lambdas for the support button label and the back icon. The icon's content
 * description is fixed English text.
 */
object SupportComposables {

    // サポートボタン
    val supportButtonLambda: @Composable () -> Unit = {
        Text("サポート", style = rememberTextStyle(SupportLabelStyle))
    }

    // 戻るアイコン
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}
