/*
 * Fragment helpers that restyle the host activity's window: system bar icon appearance, status bar
 * color and guarded toasts. Each appearance helper picks one of three paths by API level. From API
 * 30 it uses WindowInsetsController. From API 26 it sets systemUiVisibility flags for both status
 * and navigation bars, and below that only the status bar flag.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvera.android.torvera_tv.R

/**
 * Clears the light-bar appearance bits, so the bars draw light icons suited to dark backgrounds.
 */
internal fun Fragment.setLightSystemBars() {
    val window = this.requireActivity().window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.decorView.windowInsetsController?.let {
            // Passing appearance 0 with a mask clears only the masked bit and leaves other
            // appearance flags untouched. When no controller is available, the call is skipped.
            it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }
        window.decorView.windowInsetsController?.let {
            it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.systemUiVisibility = (
                window.decorView.systemUiVisibility
                        and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv())
    } else {
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so older versions change
        // just the status bar flag.
        window.decorView.systemUiVisibility = (
                window.decorView.systemUiVisibility
                        and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
    }
}

/**
 * Sets the light-bar bits, so the bars draw dark icons over light backgrounds.
 */
internal fun Fragment.setDarkSystemBars() {
    val window = this.requireActivity().window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.decorView.windowInsetsController?.let {
            it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }
        window.decorView.windowInsetsController?.let {
            it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.systemUiVisibility = (
                window.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    } else {
        window.decorView.systemUiVisibility = (
                window.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}

/**
 * requireActivity and requireContext throw if the fragment is not attached, so call this only
 * while it is.
 */
internal fun Fragment.setStatusBarColorPrimary() {
    val window = this.requireActivity().window
    window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
}

internal fun Fragment.setStatusBarTransparent() {
    val window = this.requireActivity().window
    window.statusBarColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
}

/**
 * The isAdded check avoids building the toast with a detached fragment's null context.
 */
internal fun Fragment.showToast(@StringRes messageRes: Int) {
    if (this.isAdded) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
