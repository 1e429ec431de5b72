/*
 * Unchecked exception base, built from a message or from a wrapped cause, that the authenticator's
 * error types extend.
 */
package com.torvera.android.torvera_tv.core.util

open class QuavoLixRuntimeException : RuntimeException {

    constructor(detailMessage: String) : super(detailMessage)

    constructor(detailMessage: String?, marker: Int) : super(detailMessage)

    constructor(throwable: Throwable) : super(throwable)
}
