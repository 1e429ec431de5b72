/*
 * Displays a short toast with a fixed message; requireContext throws if the fragment is not
 * attached.
 */
package app.login

import android.widget.Toast

class ShowPasswordTooShortToast(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        Toast.makeText(
            fragment.requireContext(),
            "パスワードは6文字以上で入力してください。",
            Toast.LENGTH_SHORT
        ).show()
    }
}
