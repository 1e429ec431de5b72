/*
 * Fetches an app-login URL for the platinum membership mypage path and publishes its url field to
 * the view model; any throwable only sets platinumMembershipError to true.
 */
package app.menu.listeners

import timber.log.Timber

class FetchPlatinumMembershipMypageUrlCoroutine(private val viewModel: MenuViewModel) {

    suspend operator fun invoke() {
        try {
            val platinumMembershipUrl =
                viewModel.appLoginRepository.fetchAppLoginUrl("/auth/platinum_membership/mypage")
            viewModel.platinumMembershipUrl.value = platinumMembershipUrl.url
        } catch (t: Throwable) {
            Timber.e(t)
            // Only the flag is sent, so observers learn that the fetch failed but not why.
            viewModel.platinumMembershipError.value = true
        } finally {
            // Cleared in finally so success and failure both end the loading state.
            viewModel.isPlatinumMembershipLoading.value = false
        }
    }

}
