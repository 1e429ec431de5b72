/*
 * Copies the given text to the system clipboard as plain text with an empty label. On API 32
 * (Android 12L) and below, it also shows a short toast that confirms the copy.
 */
package com.torvera.android.torvera_tv.feature.menu.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast

/**
 * Implements the String-to-Unit function type, so an instance can be passed directly wherever an
 * onCopy callback is expected.
 */
class ClipboardCopyAction(private val activity: UserIdHistoryActivity) : (String) -> Unit {
    override operator fun invoke(text: String) {
        val context = activity as Context
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            val label = ""
            setPrimaryClip(ClipData.newPlainText(label, text))
        }

        // Android 13 以降ではトーストを表示しない
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(
                context,
                "コピーしました",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
