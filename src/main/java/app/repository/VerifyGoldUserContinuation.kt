package app.repository

import com.torvera.android.torvera_tv.core.data.repository.exception.AlreadyGoldUserException

/**
 * Body of the coroutine run by SubscriptionDataRepository#verifyGoldUser.
 * Fails when the current user already has a gold subscription.
 * @see SubscriptionDataRepository
 */
suspend fun SubscriptionDataRepository.verifyGoldUser() {
    // Non-gold users return normally; only the goldSubscriber flag from getMe is checked.
    if (this.quavoLixService.getMe().goldSubscriber) {
        throw AlreadyGoldUserException()
    }
}
