package com.torvera.android.torvera_tv.core.data.repository.exception

/**
 * Extends Exception rather than RuntimeException and carries neither message nor cause.
 */
class LoginAccountMergingsFailedException : Exception()
