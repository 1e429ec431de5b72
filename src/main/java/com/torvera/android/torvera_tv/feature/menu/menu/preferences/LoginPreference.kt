/*
 * Binds the login menu row from R.layout.preference_login. Each time the row is bound it attaches
 * a LoginClickListener, given this preference, to the R.id.menu_login_container view.
 */
package com.torvera.android.torvera_tv.feature.menu.menu.preferences

import com.torvera.android.torvera_tv.R
import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.menu.listeners2.LoginClickListener
import app.ui.setClickListener

class LoginPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        layoutResource = R.layout.preference_login
    }

    var onClick: (() -> Unit)? = null

    /** Public so that the menu can rebind the row after changing its state. */
    public override fun notifyChanged() = super.notifyChanged()

    /**
     * Overrides without calling super, so the base class does not apply the title and summary from
     * the menu XML to this row.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        val item = holder.findViewById(R.id.menu_login_container)
        item.setClickListener(LoginClickListener(this))
    }
}
