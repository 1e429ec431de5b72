/*
 * Draws a profile row with an avatar, a name and a gold marker, taken from the profile field each
 * time the holder is bound. Assigning profile stores it and calls M(). onBindViewHolder passes the
 * holder to bindProfileViews, which fills the views from the User or resets them to defaults when
 * profile is null.
 */
package com.torvera.android.torvera_tv.menu.ui.menu.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.torvera.android.torvera_tv.appcore.util.glide.GlideApp
import com.torvera.android.torvera_tv.core.data.model.User
import com.torvera.android.torvera_tv.menu.MenuDrawables
import com.torvera.android.torvera_tv.menu.MenuLayoutIds
import com.torvera.android.torvera_tv.menu.MenuResourceIds
import com.torvera.android.torvera_tv.menu.MenuViewIds
import k.a.a

class ProfilePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    var profile: User? = null
        set(value) {
            field = value
            M()
        }

    init {
        r0(MenuLayoutIds.preference_profile)
    }

    private fun bindProfileViews(holder: PreferenceViewHolder) {
        // These casts use as, so the layout must put an ImageView and a TextView under these ids
        // or binding throws ClassCastException.
        val imageView = holder.findViewById(MenuViewIds.image_profile) as ImageView
        val nameTextView = holder.findViewById(MenuViewIds.text_name) as TextView
        val gold = holder.findViewById(MenuViewIds.text_gold)

        profile?.let {
            // A null or empty imageUrl shows the default drawable, and any other url is loaded
            // through GlideApp with profile_image_placeholder passed to both b0 and k.
            if (it.imageUrl.isNullOrEmpty()) {
                imageView.setImageResource(MenuDrawables.profile_image_default)
            } else {
                GlideApp.with(imageView)
                    .load(it.imageUrl)
                    .N0()
                    .b0(MenuDrawables.profile_image_placeholder)
                    .k(MenuDrawables.profile_image_placeholder)
                    .into(imageView)
            }

            if (it.name.isNullOrEmpty()) {
                // A null or empty name falls back to the default_user_name string resource.
                nameTextView.setText(MenuResourceIds.default_user_name)
            } else {
                nameTextView.text = it.name
            }

            // Only gold == true shows the marker; false and null both hide it.
            gold.visibility = if (it.gold == true) View.VISIBLE else View.GONE
        } ?: run {
            // With no profile every view still gets a value, so nothing from an earlier bind is
            // left on screen.
            imageView.setImageResource(MenuDrawables.profile_image_default)
            nameTextView.text = ""
            gold.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        a.a("onBindViewHolder")
        holder?.let {
            it.P(true)
            it.Q(true)

            bindProfileViews(it)
        }
    }
}
