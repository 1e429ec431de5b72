/*
 * Holds the app's version status and terms agreement; AppVersion separates an up-to-date build
 * from an outdated one that also carries an update message, and the agreement is one of three
 * singleton states.
 */
package app.live

/**
 * アプリの状態。
 *
 * アプリの状態を表す Kotlin data class。
 */
data class AppState(
    val version: AppVersion,
    val termsOfServiceAgreement: TermsOfServiceAgreement,
) {
    sealed class AppVersion {
        data class UpToDate(
            val currentVersion: Int,
            val minimumVersion: Int,
        ) : AppVersion()

        data class OutDated(
            val currentVersion: Int,
            val minimumVersion: Int,
            val updateMessage: String,
        ) : AppVersion()
    }

    sealed class TermsOfServiceAgreement {
        object Agreed : TermsOfServiceAgreement()
        object Declined : TermsOfServiceAgreement()
        object Pending : TermsOfServiceAgreement()
    }
}
