/*
 * Shows the app version and, when known, a user id in the preference_version_user_id layout, and
 * copies that id to the clipboard on long press. The version string is built once and cached.
 * versionUserId is read at bind time for the label and again at press time for the copy.
 */
package com.torvera.android.torvera_tv.menu.ui.menu.preferences

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import c.h.e.a
import com.torvera.android.torvera_tv.menu.MenuLayoutIds
import com.torvera.android.torvera_tv.menu.MenuResourceIds
import com.torvera.android.torvera_tv.menu.MenuViewIds

class VersionUserIdPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        r0(MenuLayoutIds.preference_version_user_id)
    }

    var versionUserId: Int? = null
        set(value) {
            field = value
            M()
        }

    /**
     * Computed on first access only, as this package's versionName formatted with version_format,
     * then reused for every later bind.
     */
    private val versionLazy = lazy {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
            .let {
                context.getString(MenuResourceIds.version_format, it)
            }
    }

    private val versionText get() = versionLazy.value

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        holder?.let { viewHolder ->
            viewHolder.findViewById(MenuViewIds.text_version)?.let { textView2 ->
                (textView2 as? TextView)?.let {
                    it.text = versionText
                }
            }
            viewHolder.findViewById(MenuViewIds.text_user_id)?.let { view ->
                (view as? TextView)?.let { userIdView ->
                    userIdView.text = if (versionUserId == null) "" else context.getString(MenuResourceIds.user_id_format, versionUserId)
                    // Long press copies the user id to the clipboard
                    userIdView.setOnLongClickListener {
                        // Reads versionUserId when pressed: if it is null the press is not
                        // consumed and false is returned; otherwise, for example with 42, the text
                        // "42" is copied, a toast is shown and true is returned.
                        versionUserId?.let { userId ->
                            with(a.h(context, ClipboardManager::class.java)!!) {
                                setPrimaryClip(
                                    ClipData.newPlainText(context.getString(MenuResourceIds.user_id_clip_label), userId.toString())
                                )
                                Toast.makeText(context, MenuResourceIds.user_id_copied, Toast.LENGTH_SHORT).show()
                            }
                            return@setOnLongClickListener true
                        }
                        return@setOnLongClickListener false
                    }
                }
            }
        }
    }
}
