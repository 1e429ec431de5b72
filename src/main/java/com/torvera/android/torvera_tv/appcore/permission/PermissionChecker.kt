package com.torvera.android.torvera_tv.appcore.permission

import androidx.fragment.app.Fragment

object PermissionChecker {
    /**
     * After a denial: whether the system may still ask for any of [permissions] (a rationale is due);
     * false once the user chose not to be asked again.
     */
    fun arePermissionGranted(fragment: Fragment, vararg permissions: String): Boolean =
        permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
}
