/*
 * Shows a preference built from the preference_gold layout whose button_gold view runs the
 * caller-supplied clickAction when clicked.
 */
package com.torvera.android.torvera_tv.menu.ui.menu.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.torvera.android.torvera_tv.appcore.ui.util.view.setClickListener
import com.torvera.android.torvera_tv.menu.MenuLayoutIds
import com.torvera.android.torvera_tv.menu.MenuViewIds

class GoldPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        r0(MenuLayoutIds.preference_gold)
    }

    /**
     * Setting it also calls M(), and a null value leaves the button bound but doing nothing when
     * clicked.
     */
    var clickAction: (() -> Unit)? = null
        set(value) {
            field = value
            M()
        }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        holder?.let {
            // The listener reads clickAction at click time, so an action assigned after binding
            // still runs; a null holder binds nothing.
            it.findViewById(MenuViewIds.button_gold).setClickListener {
                clickAction?.invoke()
            }
        }
    }
}
