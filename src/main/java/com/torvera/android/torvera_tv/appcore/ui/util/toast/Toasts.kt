package com.torvera.android.torvera_tv.appcore.ui.util.toast

import android.content.Context
import androidx.annotation.StringRes
import app.compat.ContextUtils

/** Shows the string as a short toast (the special-talk screens call it under this name; [ContextUtils] shows it). */
fun Context.showToast(@StringRes messageRes: Int) = ContextUtils.showToast(this, messageRes)
