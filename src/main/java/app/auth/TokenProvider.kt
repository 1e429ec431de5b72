/*
 * Supplies a token as a string from a suspending call.
 */
package app.auth

interface TokenProvider {
    suspend fun fetchToken(): String
}
