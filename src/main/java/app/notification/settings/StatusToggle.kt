/*
 * Sets recommendEnabled to the opposite of status, so false gives true.
 */
package app.notification.settings

class StatusToggle(private val fragment: NotificationSettingsFragment, private val status: Boolean): () -> Unit {

    override fun invoke() {
        fragment.viewModel.recommendEnabled.value = !status
    }

}
