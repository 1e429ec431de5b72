package com.torvera.android.torvera_tv.appcore.ui.util.message

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar as MaterialSnackbar

/** Shows the string as a short Material snackbar over the fragment's view. */
fun Snackbar(fragment: Fragment, @StringRes messageRes: Int) =
    MaterialSnackbar.make(fragment.requireView(), messageRes, MaterialSnackbar.LENGTH_SHORT).show()
