/*
 * Renders the platinum membership row from R.layout.preference_platinummembershipmypage, keeping
 * the base class's title binding and allowing a divider only below it. Each bind copies the
 * visibility field onto R.id.menu_baseline and gives the whole item view a
 * PlatinumMembershipClickListener built around this preference. To refresh, change the field and
 * then call notifyChanged.
 */
package com.torvera.android.torvera_tv.feature.menu.menu.preferences

import com.torvera.android.torvera_tv.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.menu.listeners2.PlatinumMembershipClickListener
import app.ui.setClickListener

class PlatinumMembershipMypagePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        layoutResource = R.layout.preference_platinummembershipmypage
    }

    var visibility: Int = View.GONE

    var onClick: (() -> Unit)? = null

    /** Public so that the menu can rebind the row after changing its state. */
    public override fun notifyChanged() = super.notifyChanged()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder) // the row's title from the menu XML
        holder.setDividerAllowedAbove(false)
        holder.setDividerAllowedBelow(true)
        // Set on every bind because a holder may come from another row with the same layout, and
        // it is GONE unless the owner changes the field.
        holder.findViewById(R.id.menu_baseline).visibility = visibility
        val item = holder.itemView
        item.setClickListener(PlatinumMembershipClickListener(this))
    }
}
