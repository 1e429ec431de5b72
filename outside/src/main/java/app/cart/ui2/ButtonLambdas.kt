/*
 * Three row-scoped composable content lambdas each pass a string resource and a style to o_2.a.
 * Each style is built inside out: a label style at regular scale, then button text, then defaults.
 */
package app.cart.ui2

import U.o_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.textstyle.TextStyles
import app.theme.TypeScale

/**
 * Content lambdas for the order action buttons.
 */
object ButtonLambdas {
    val filledButton: @Composable RowScope.() -> Unit = {
        o_2.a(
            text = stringResource(2132017572),
            style = TextStyles.withDefaults(TextStyles.toButtonText(TextStyles.buttonLabel(TypeScale.regular))),
        )
    }

    /**
     * Only this lambda starts from outlinedButtonLabel; the filled and text lambdas share the same
     * buttonLabel style.
     */
    val outlinedButton: @Composable RowScope.() -> Unit = {
        o_2.a(
            text = stringResource(2132017573),
            style = TextStyles.withDefaults(TextStyles.toButtonText(TextStyles.outlinedButtonLabel(TypeScale.regular))),
        )
    }

    val textButton: @Composable RowScope.() -> Unit = {
        o_2.a(
            text = stringResource(2132017569),
            style = TextStyles.withDefaults(TextStyles.toButtonText(TextStyles.buttonLabel(TypeScale.regular))),
        )
    }
}
