package com.torvera.android.torvera_tv.databinding

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.ui.account_merge.AccountMergeActivity
import com.torvera.android.torvera_tv.ui.account_merge.AccountMergeViewModel

/**
 * The account-merge screens' bindings (as the data-binding compiler would write them for their layouts):
 * the views the screens use, and the variables, whose click handlers and states they wire up.
 */
abstract class AccountMergeBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false

    /** Two-way: the text follows the LiveData and the LiveData the text. */
    protected fun EditText.bind(data: MutableLiveData<String>) {
        doAfterTextChanged { if (data.value != it.toString()) data.value = it.toString() }
        data.observe(lifecycleOwner!!) { if (text.toString() != it) setText(it) }
    }
}

/** activity_account_merge: the toolbar, e-mail and password (two-way), merge, register and the progress. */
class ActivityAccountMergeBinding(component: Any?, root: View) : AccountMergeBinding(component, root) {
    val toolbar: Toolbar = root.findViewById(R.id.account_merge_toolbar)

    var handler: AccountMergeActivity? = null
        set(value) {
            field = value ?: return
            root.findViewById<View>(R.id.account_merge_submit).setOnClickListener { value.mergeAccounts() }
            root.findViewById<View>(R.id.account_merge_register).setOnClickListener { value.openRegistrationPage() }
        }

    var viewModel: AccountMergeViewModel? = null
        set(value) {
            field = value ?: return
            root.findViewById<EditText>(R.id.account_merge_email).bind(value.emailLiveData)
            root.findViewById<EditText>(R.id.account_merge_password).bind(value.passwordLiveData)
            value.loadingLiveData.observe(lifecycleOwner!!) { root.findViewById<View>(R.id.account_merge_loading).isVisible = it }
        }
}

/** activity_account_merge_new_user: the progress while the invitation code is submitted. */
class ActivityAccountMergeNewUserBinding(component: Any?, root: View) : AccountMergeBinding(component, root) {
    var viewModel: AccountMergeViewModel? = null
        set(value) {
            field = value ?: return
            value.loadingLiveData.observe(lifecycleOwner!!) { root.findViewById<View>(R.id.account_merge_new_user_loading).isVisible = it }
        }
}
