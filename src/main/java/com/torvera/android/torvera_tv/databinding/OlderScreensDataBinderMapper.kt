/*
 * Maps layout ids to binding classes for four activity layouts and returns null for any other id,
 * so the data-binding framework moves on to other mappers. The tag lookup knows only the live-cafe
 * entry tag and returns 0 for every other tag, including null.
 */
package com.torvera.android.torvera_tv.databinding

import J6.LiveCafeEntryBinding
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvera.android.torvera_tv.R

/**
 * The data-binding mapper of the older screens' activity layouts (account merge, episode digests,
 * live-cafe entry); the root mapper lists it among its dependencies.
 */
class OlderScreensDataBinderMapper : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_account_merge -> ActivityAccountMergeBinding(bindingComponent, view)
        R.layout.activity_account_merge_new_user -> ActivityAccountMergeNewUserBinding(bindingComponent, view)
        R.layout.activity_episode_digests -> ActivityEpisodeDigestsBinding(bindingComponent, view)
        R.layout.live_cafe_entry -> LiveCafeEntryBinding(bindingComponent, view)
        else -> null
    }

    /**
     * Layouts with several root views are not mapped here; this overload returns null for every
     * id.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = if (tag == "layout/live_cafe_entry_0") R.layout.live_cafe_entry else 0

    override fun convertBrIdToString(localId: Int): String? = null
}
