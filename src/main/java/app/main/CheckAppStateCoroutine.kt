/*
 * Fetches the app state from the repository and turns it into view-model events. An outdated
 * version posts its update message and stops there, while an up-to-date version goes on to the
 * terms-of-service agreement. Any failure from the fetch is caught and logged, so no event is
 * posted.
 */
package app.main

import app.live.AppState
import timber.log.Timber

class CheckAppStateCoroutine(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        try {
            val appState = viewModel.appStateRepository.fetchAppState()
            when (appState.version) {
                is AppState.AppVersion.OutDated -> {
                    // An outdated version skips the terms of service check
                    viewModel.notificationTokenEvent.setValue(appState.version.updateMessage)
                }
                is AppState.AppVersion.UpToDate -> {
                    Timber.d("minimum support version is satisfied. current=${appState.version.currentVersion}, min=${appState.version.minimumVersion}")
                    // Agreed only logs; each of the other two states posts a Unit event.
                    when (appState.termsOfServiceAgreement) {
                        is AppState.TermsOfServiceAgreement.Declined -> {
                            viewModel.termsAgreedEvent.setValue(Unit)
                        }
                        is AppState.TermsOfServiceAgreement.Pending -> {
                            viewModel.termsDisagreedEvent.setValue(Unit)
                        }
                        is AppState.TermsOfServiceAgreement.Agreed -> {
                            Timber.d("agreed on all terms of service")
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
