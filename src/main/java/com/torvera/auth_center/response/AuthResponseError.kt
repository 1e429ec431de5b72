/*
 * Exception carrying an OkHttp response. The one-argument constructor takes the status code and
 * message from that response.
 */
package com.torvera.auth_center.response

import okhttp3.Response

class AuthResponseError(
    private val response: Response,
    val statusCode: Int,
    message: String
) : Exception(message) {
    constructor(
        response: Response
    ) : this(
        response,
        response.code,
        response.message
    )
}
