package com.torvera.android.torvera_tv.appcore.ui.util.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the string as a short toast. */
fun Context.showToast(@StringRes messageRes: Int) = Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
