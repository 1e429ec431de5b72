/*
 * Fills the menu footer with the app version and the user id, using safe casts so a layout without
 * either TextView simply skips it. The version text is built once per instance and reused. On
 * every bind, the id line and its VersionUserIdLongClickListener are refreshed from userId.
 */
package com.torvera.android.torvera_tv.feature.menu.menu.preferences

import com.torvera.android.torvera_tv.R
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.menu.listeners2.VersionUserIdLongClickListener

class VersionUserIdPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        layoutResource = R.layout.preference_menufooter
    }

    var userId: Int? = null

    /**
     * Built on first access, during the first bind, from the versionName that PackageManager
     * reports for this app's own package, then formatted into R.string.menu_version.
     */
    private val versionName: String by lazy {
        val versionName =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        context.getString(R.string.menu_version, versionName)
    }


    /** Public so that the menu can rebind the row after changing its state. */
    public override fun notifyChanged() = super.notifyChanged()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        (holder.findViewById(R.id.menu_footer_version) as? TextView)?.also {
            it.text = versionName
        }
        (holder.findViewById(R.id.menu_footer_id) as? TextView)?.also {
            // A null userId gives an empty line, while a userId of 42 gives R.string.menu_user_id
            // formatted with 42.
            it.text = userId?.let { userId ->
                context.getString(R.string.menu_user_id, userId)
            } ?: ""
            it.setOnLongClickListener(VersionUserIdLongClickListener(this))
        }
    }
}
