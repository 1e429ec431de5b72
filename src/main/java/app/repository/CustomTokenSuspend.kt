/*
 * Fetches a custom token and throws IllegalArgumentException if the response or token is null.
 */
package app.repository

class CustomTokenSuspend(
    private val repository: UserDataRepository2,
) {
    suspend operator fun invoke() =
        requireNotNull(repository.graphqlClient.getCustomToken()?.getCustomToken?.customToken)
}
