/*
 * Signals a failed purchase acknowledgement; its only constructor takes no arguments, so the
 * message shows null for command, response and details.
 */
package com.torvera.android.torvera_tv.billing

internal class AcknowledgePurchaseFailedException protected constructor() :
    BillingStepFailedException(null, null, null, false, false)
