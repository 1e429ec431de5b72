/*
 * Shows a fixed short toast from the fragment's context; requireContext throws when the fragment
 * is detached.
 */
package app.login

import android.widget.Toast

class ShowInvalidEmailToast(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        Toast.makeText(fragment.requireContext(), "メールアドレスの形式が正しくありません。", Toast.LENGTH_SHORT)
            .show()
    }
}
