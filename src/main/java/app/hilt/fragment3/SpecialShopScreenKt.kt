/*
 * Builds the special store screen: a header, a terms agreement row and up to three full-width
 * payment buttons. Every payment button is enabled, and its label drawn in the primary color, only
 * while uiState.isAgreedWithTermsOfSpecialShop is true, so the user must tick the checkbox first.
 * The bank transfer and PayPay buttons appear only when their uiState flags are set. The screen
 * keeps no state of its own: the checkbox shows the value in uiState and changes only after the
 * caller updates it through onClickCheckBox. All taps go out through the caller's lambdas, and the
 * terms text reports taps on its link part through onClickTerms.
 */
package app.hilt.fragment3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.torvera.android.torvera_tv.R
import components.AppHeader
import modifiers.bodyContent
import styles.bodyColor
import styles.bold
import styles.disabledColor
import styles.linkColor
import styles.primaryColor
import styles.withAppFont
import theme.BaseTextStyle
import theme.ButtonColor
import theme.CheckboxColor
import theme.PayPayColor

@Composable
fun SpecialShopScreen(
    uiState: PaymentMethodScreen.UiState,
    onClickCreditCard: () -> Unit,
    onClickBankPayment: () -> Unit,
    onClickPayPay: () -> Unit,
    onClickCheckBox: (Boolean) -> Unit,
    onClickTermsOfSpecialShop: () -> Unit,
    onTerminate: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keeps the header below the status bar
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        // The back button is hidden, so in practice the close action is the way out, and both
        // actions end in onTerminate.
        AppHeader(
            title = stringResource(id = R.string.menu_special_store),
            showBackButton = false,
            onClose = {
                onTerminate()
            },
            onBack = {
                onTerminate()
            }
        )
        // Children are centered and spaced 16dp apart, so a hidden payment button leaves no empty
        // gap. The 64dp bottom padding keeps space below the last button.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 64.dp)
                .fillMaxWidth()
                .bodyContent(),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The agreement row comes first, above the buttons it gates.
            TermsAgreement(uiState.isAgreedWithTermsOfSpecialShop, onClickCheckBox, onClickTermsOfSpecialShop, Modifier.fillMaxWidth())
            // The credit card button has no flag of its own, so it is the only option when both
            // isEnableBankPayment and isEnablePayPay are false.
            Button(
                onClick = {
                    onClickCreditCard()
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = uiState.isAgreedWithTermsOfSpecialShop,
                colors = ButtonDefaults.buttonColors(backgroundColor = ButtonColor),
                content = {
                    Text(
                        text = stringResource(id = R.string.payment_credit_card),
                        style = if (uiState.isAgreedWithTermsOfSpecialShop) {
                            // The label color is chosen by hand from the same flag as enabled, so
                            // the two must be changed together.
                            BaseTextStyle.primaryColor().bold().withAppFont()
                        } else {
                            BaseTextStyle.disabledColor().bold().withAppFont()
                        }
                    )
                }
            )
            // Even when shown, this button is still gated by the agreement flag, like the credit
            // card button.
            if (uiState.isEnableBankPayment) {
                Button(
                    onClick = {
                        onClickBankPayment()
                    },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    enabled = uiState.isAgreedWithTermsOfSpecialShop,
                    colors = ButtonDefaults.buttonColors(backgroundColor = ButtonColor),
                    content = {
                        Text(
                            text = stringResource(id = R.string.payment_bank_transfer),
                            style = if (uiState.isAgreedWithTermsOfSpecialShop) {
                                BaseTextStyle.primaryColor().bold().withAppFont()
                            } else {
                                BaseTextStyle.disabledColor().bold().withAppFont()
                            }
                        )
                    }
                )
            }
            // This button uses PayPayColor as its background instead of the shared ButtonColor.
            if (uiState.isEnablePayPay) {
                Button(
                    onClick = {
                        onClickPayPay()
                    },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    enabled = uiState.isAgreedWithTermsOfSpecialShop,
                    colors = ButtonDefaults.buttonColors(backgroundColor = PayPayColor),
                    content = {
                        Text(
                            text = stringResource(id = R.string.payment_paypay),
                            style = if (uiState.isAgreedWithTermsOfSpecialShop) {
                                // The same flag drives both this label style and enabled, as on
                                // the other buttons.
                                BaseTextStyle.primaryColor().bold().withAppFont()
                            } else {
                                BaseTextStyle.disabledColor().bold().withAppFont()
                            }
                        )
                    }
                )
            }
        }
    }
}

/**
 * Shows a checkbox next to a sentence whose terms part acts as a link. Tapping the text never
 * toggles the checkbox; only the Checkbox reports changes, through onCheckedChange.
 */
@Composable
fun TermsAgreement(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onClickTerms: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textStyle = BaseTextStyle.bodyColor()
        val annotatedString = buildAnnotatedString {
            // The annotation marks the span that counts as the link, and the click handler below
            // looks for it.
            pushStringAnnotation(
                tag = "TermsOfSpecialShop",
                annotation = "Open link"
            )
            withStyle(
                style = BaseTextStyle.linkColor().withAppFont().toSpanStyle()
            ) {
                append(stringResource(id = R.string.payment_terms))
            }
            // pop closes the annotation, so the agreement text appended after it is not clickable.
            pop()
            // The leading space separates the link text from the agreement wording.
            append(
                " " + stringResource(id = R.string.payment_agreement)
            )
        }

        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = CheckboxColor)
        )
        // onClick receives the character offset of the tap, and the lookup returns the annotations
        // that cover that offset. For example, if the terms string is 4 characters long, taps at
        // offsets 0 to 3 find the annotation and call onClickTerms. A tap at offset 6, in the
        // agreement text, gets an empty list and does nothing. The tag is not checked because this
        // text carries only one annotation.
        ClickableText(
            text = annotatedString,
            style = textStyle,
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    start = offset,
                    end = offset
                ).firstOrNull()?.let { annotation ->
                    onClickTerms()
                }
            }
        )
    }
}
