/*
 * Open base that wraps a cause; subtypes separate AppSync failure kinds.
 */
package com.torvera.android.torvera_tv.appsync

open class AppSyncException(cause: Throwable) : Exception(cause)
