/*
 * Returns true only if each listed permission is granted in the given context; with no permissions
 * passed, the check returns true.
 */
package com.torvera.android.torvera_tv.appcore.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    /** Whether every one of [permissions] is granted. */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
