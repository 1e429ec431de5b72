/*
 * Carries an access token, refresh token and nullable device id.
 */
package app.live

data class MergeAnotherAccount(
    val accessToken: String,
    val refreshToken: String,
    val deviceId: String?
)
