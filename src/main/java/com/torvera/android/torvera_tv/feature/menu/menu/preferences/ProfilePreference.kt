/*
 * Shows the user summary row, with avatar, name, membership badge and status text, read from the
 * profile field on each bind. With no profile every view is reset to its placeholder. With a
 * profile, Glide loads the avatar, platinum outranks gold for the badge, and a
 * ProfileClickListener goes on the R.id.menu_profile button. Set profile, then call notifyChanged
 * to redraw.
 */
package com.torvera.android.torvera_tv.feature.menu.menu.preferences

import com.torvera.android.torvera_tv.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.bumptech.glide.Glide
import app.menu.listeners2.ProfileClickListener
import logging.Logger
import shop.User

class ProfilePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        layoutResource = R.layout.preference_menuprofile
    }

    var profile: User? = null

    var onClick: (() -> Unit)? = null

    /** Public so that the menu can rebind the row after changing its state. */
    public override fun notifyChanged() = super.notifyChanged()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        Logger.log("onBindViewHolder")

        holder.setDividerAllowedAbove(true)
        holder.setDividerAllowedBelow(true)
        // Hard casts, so the layout must hold these ids with exactly these view types or binding
        // throws ClassCastException.
        val iconView = holder.findViewById(R.id.menu_profile_icon) as ImageView
        val ptView = holder.findViewById(R.id.menu_profile_pt) as ImageView
        val nameView = holder.findViewById(R.id.menu_profile_namecott) as TextView
        val statusView = holder.findViewById(R.id.menu_profile_status) as TextView
        val modeView = holder.findViewById(R.id.menu_profile) as ImageButton


        profile?.let {
            val iconUrl = it.iconImageUrl
            if (iconUrl.isNullOrEmpty()) {
                // Clearing first cancels any Glide request still pending for this view, so a late
                // image cannot replace the default avatar.
                Glide.with(iconView).clear(iconView)
                iconView.setImageResource(R.drawable.ic_kcl_avatar_user)
            } else {
                Glide
                    .with(iconView)
                    .load(iconUrl)
                    .circleCrop()
                    .placeholder(R.drawable.ic_loading)
                    .dontAnimate()
                    .into(iconView)

            }
            val name = it.name
            if (name.isNullOrEmpty()) {
                nameView.setText(R.string.menu_name)
            } else {
                nameView.text = name
            }
            // The flags are nullable, so == true treats null as false. Platinum is checked first,
            // so a user with platinum true and gold true gets the platinum badge and the platinum
            // status text.
            if (it.platinum == true) {
                ptView.setImageResource(R.drawable.ic_kcl_badge_a_platinum)
                ptView.visibility = View.VISIBLE
                statusView.text = context.getString(R.string.menu_user_platinum_status)
            } else if (it.gold == true) {
                ptView.setImageResource(R.drawable.ic_kcl_badge_a_gold)
                ptView.visibility = View.VISIBLE
                statusView.text = context.getString(R.string.menu_userstatus)
            } else {
                ptView.visibility = View.GONE
                statusView.text = ""
            }
            modeView.setOnClickListener(ProfileClickListener(this))
        }?:let {
            // Runs only when profile is null, because the let block above ends in a Unit-returning
            // call and never yields null. This bare let runs on the preference itself, and it
            // leaves the button's click listener unchanged.
            Glide.with(iconView).clear(iconView)
            iconView.setImageResource(R.drawable.ic_kcl_avatar_user)
            ptView.visibility = View.GONE
            nameView.text = ""
            statusView.text = ""
        }
    }
}
