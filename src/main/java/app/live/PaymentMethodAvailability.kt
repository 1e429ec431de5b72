/*
 * Three payment-method flags; @Parcelize generates the Parcelable code so instances fit in
 * Bundles.
 */
package app.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodAvailability(
    val isEnableCreditPayment: Boolean,
    val isEnableBankPayment: Boolean,
    val isEnablePayPay: Boolean
) : Parcelable
