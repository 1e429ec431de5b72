/*
 * Stores whichever listener was last set, so setCheckedWithoutListener can detach it, change the
 * state and reattach it.
 */
package com.torvera.android.torvera_tv.menu.ui.notification

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.torvera.android.torvera_tv.R

/**
 * Switches off the listener while the checked state is changed by code.
 */
class NotificationSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Calls the super setter directly, so the stored field is not overwritten with null. For
     * example, setCheckedWithoutListener(true) checks the switch without firing the listener, and
     * later user taps still fire it.
     */
    fun setCheckedWithoutListener(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        super.setChecked(checked)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Records the listener so it can be restored after a silent change.
     */
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        checkedChangeListener = listener
    }
}
