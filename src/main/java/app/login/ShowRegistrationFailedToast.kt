/*
 * Shows a short toast with a fixed message using the fragment's context; requireContext throws if
 * the fragment is detached.
 */
package app.login

import android.widget.Toast

class ShowRegistrationFailedToast(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        Toast.makeText(
            fragment.requireContext(),
            "メールアドレスを登録できませんでした。しばらくしてから再度お試しください",
            Toast.LENGTH_SHORT
        ).show()
    }
}
