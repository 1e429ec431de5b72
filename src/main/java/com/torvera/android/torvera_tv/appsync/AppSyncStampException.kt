/*
 * AppSyncException subtype that keeps the given cause, for stamp errors.
 */
package com.torvera.android.torvera_tv.appsync

class AppSyncStampException(cause: Throwable) : AppSyncException(cause)
