/*
 * Extends SwitchCompat so code can set the checked state without firing the registered change
 * listener. The override remembers each listener, so it can be detached and reattached around the
 * change.
 */
package com.torvera.android.torvera_tv.feature.menu.notification

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

internal class NotificationSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : SwitchCompat(
    context,
    attrs,
    androidx.appcompat.R.attr.switchStyle
) {

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        this.checkedChangeListener = listener
    }

    fun setCheckedWithoutListener(checked: Boolean) {
        // Detach first, otherwise setChecked would notify the listener.
        super.setOnCheckedChangeListener(null)
        super.setChecked(checked)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    private var checkedChangeListener: OnCheckedChangeListener? = null
}
