/*
 * Base of the typed billing outcomes. It wraps a library result's response code and debug message
 * together with a kind label. Equality and hash use only kind and code, so results that differ
 * only in debug message compare equal.
 */
package app.billing

sealed class BillingResult(result: com.android.billingclient.api.BillingResult, val kind: String) {
    val code = result.responseCode
    val debugMessage: String = result.debugMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingResult) return false

        if (kind != other.kind) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + code
        return result
    }

    override fun toString(): String {
        return "BillingResponse(kind='$kind', code=$code, debugMessage='$debugMessage')"
    }
}
