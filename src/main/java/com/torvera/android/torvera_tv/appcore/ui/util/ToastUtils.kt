package com.torvera.android.torvera_tv.appcore.ui.util

import android.content.Context
import app.compat.ContextUtils

/** The older screens' toasts: a short toast of a string resource. */
object ToastUtils {
    fun show(context: Context, resId: Int) = ContextUtils.showToast(context, resId)
}
