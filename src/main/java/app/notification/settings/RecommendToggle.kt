/*
 * Sets notificationEnabled to the opposite of status, so true gives false.
 */
package app.notification.settings

class RecommendToggle(private val fragment: NotificationSettingsFragment, private val status: Boolean): () -> Unit {
    override fun invoke() {
        fragment.viewModel.notificationEnabled.value = !status
    }
}
