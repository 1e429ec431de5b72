package com.torvera.android.torvera_tv.ui.account_merge

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.databinding.ActivityAccountMergeBinding
import com.torvera.android.torvera_tv.databinding.ActivityAccountMergeNewUserBinding

/** The data-binding mapper of the account-merge screens' layouts (set as their activities' content). */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_account_merge -> ActivityAccountMergeBinding(bindingComponent, view)
        R.layout.activity_account_merge_new_user -> ActivityAccountMergeNewUserBinding(bindingComponent, view)
        else -> null
    }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
