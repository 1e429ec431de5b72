/*
 * Groups the endpoint strings, the Cognito identity value and an UnauthorizedInterceptor, and
 * exposes them through NetworkConfigProvider.
 */
package app.common

import app.network.interceptors.UnauthorizedInterceptor

data class NetworkConfig(
    val apiBaseURL: String,
    val messageBaseUrl: String,
    val appSyncEndpoint: String,
    val cognitoIdentity: String,
    val authErrorInterceptor: UnauthorizedInterceptor
) {
    interface NetworkConfigProvider {
        fun getNetworkConfig(): NetworkConfig
    }
}
