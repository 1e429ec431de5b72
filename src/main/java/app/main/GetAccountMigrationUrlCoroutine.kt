/*
 * Posts the user name from the user repository into accountMigrationUrl; a failure is logged at
 * warning level and nothing is posted.
 */
package app.main

import timber.log.Timber

class GetAccountMigrationUrlCoroutine(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        try {
           viewModel.accountMigrationUrl.setValue(viewModel.userRepository.getUserName())
        } catch (throwable: Throwable) {
            Timber.w(throwable)
        }
    }
}
