/*
 * Holds the copy button's label as shared composable content. The RowScope receiver lets it fill
 * row-shaped slots such as a button's content.
 */
package support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

object CopyButtonComposables {

    // コピーボタンのラベル
    val copyButtonLambda: @Composable RowScope.() -> Unit = {
        Text("コピー", color = colorResource(2131100002))
    }
}
