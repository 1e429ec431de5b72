/*
 * Wraps a bare response code with an empty debug message in a library result, then maps that
 * result to its typed subclass.
 */
package app.billing

import app.billingresult.toBillingResult

/**
 * レスポンスコードから [BillingResult] を生成するヘルパー
 */
internal object BillingResults {
    fun resultFromCode(code: Int): BillingResult = com.android.billingclient.api.BillingResult.newBuilder()
        .setResponseCode(code)
        .setDebugMessage("")
        .build()
        .toBillingResult()
}
