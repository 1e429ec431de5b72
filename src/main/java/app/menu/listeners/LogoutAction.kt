/*
 * Handles a tap on logout by logging TAP_LOGOUT and then opening a yes/no confirmation dialog
 * tagged "logout_dialog".
 */
package app.menu.listeners

import app.analytics2.MenuEvent
import app.analytics2.MenuEvent.MenuEventLabel
import app.common.showAlertDialogForFragment
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.puree.Puree

class LogoutAction(private val fragment: MenuFragment) : () -> Unit {

    override fun invoke() {
        Puree.send(
            MenuEvent(MenuEventLabel.TAP_LOGOUT),
        )
        // This only asks for confirmation; invoke never calls MenuViewModel.logout itself. The
        // dialog has no title (null) and uses string resources for the message and both buttons.
        fragment.showAlertDialogForFragment(
            "logout_dialog",
            null,
            fragment.getString(R.string.dialog_message_logout),
            fragment.getString(R.string.dialog_btn_yes),
            fragment.getString(R.string.dialog_btn_no),
        )
    }
}
