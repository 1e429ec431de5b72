package app.login

import app.analytics2.AppUtils

class ShowErrorDialog(private val fragment: LoginFragment) : () -> Unit {

    /**
     * Shows a toast, not a dialog; throws if the fragment is detached.
     */
    override fun invoke() {
        // Second argument is a string resource id
        AppUtils.showToast(fragment.requireContext(), 2132017298)
    }
}
