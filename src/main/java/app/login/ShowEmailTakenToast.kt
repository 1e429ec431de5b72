/*
 * Shows a short toast with a fixed message; requireContext throws if the fragment is detached.
 */
package app.login

import android.widget.Toast

class ShowEmailTakenToast(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        Toast.makeText(fragment.requireContext(), "このメールアドレスは既に使われています。", Toast.LENGTH_SHORT)
            .show()
    }
}
