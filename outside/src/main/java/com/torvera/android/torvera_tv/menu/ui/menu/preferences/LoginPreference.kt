/*
 * Preference for the preference_login layout that forwards clicks on its button_login view to
 * clickAction, which the owner assigns.
 */
package com.torvera.android.torvera_tv.menu.ui.menu.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.torvera.android.torvera_tv.appcore.ui.util.view.setClickListener
import com.torvera.android.torvera_tv.menu.MenuLayoutIds
import com.torvera.android.torvera_tv.menu.MenuViewIds

class LoginPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        r0(MenuLayoutIds.preference_login)
    }

    /**
     * The new value is stored before M() runs, and while it is null, clicks on the button are
     * ignored.
     */
    var clickAction: (() -> Unit)? = null
        set(value) {
            field = value
            M()
        }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        holder?.let {
            // clickAction is looked up on each click rather than captured here, so reassigning it
            // needs no rebind.
            it.findViewById(MenuViewIds.button_login).setClickListener {
                clickAction?.invoke()
            }
        }
    }
}
