/*
 * Maps the two special-talk layout ids to their binding classes, built on the inflated root view.
 * Any other layout id, every multi-root bind, every tag lookup and every BR id resolve to null or
 * 0 here.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.databinding.LiveSpecialTalkCallingBinding
import com.torvera.android.torvera_tv.databinding.LiveSpecialTalkMeetingBinding

/** The data-binding mapper of the special-talk call screens' layouts (set as their activities' content). */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_live_special_talk_calling -> LiveSpecialTalkCallingBinding(bindingComponent, view)
        R.layout.activity_live_special_talk_meeting -> LiveSpecialTalkMeetingBinding(bindingComponent, view)
        else -> null
    }

    /**
     * Multi-root views are not mapped, so this returns null for every layout id.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    /**
     * No BR names are kept, so even id 0 gives null here.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
