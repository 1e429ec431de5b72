package com.torvera.android.torvera_tv.usecase.exception

/**
 * Signing in again after an account merge failed, so the user must log in.
 */
class AccountMergingLoginException(cause: Throwable) : RuntimeException("Login after account merging failed", cause)
