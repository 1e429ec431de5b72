package app.repository

import app.constants.AppConstants
import app.live.UserProfile2

class LoginSuspend(
    private val repository: UserDataRepository2,
) {
    suspend operator fun invoke(): UserProfile2 {
        val login = repository.service.login()
        val userProfile = login.userProfile
        val name = userProfile.name
        val iconImageUrl = userProfile.iconImageUrl
        // Preferences store empty strings for a missing name or icon, while the returned profile
        // keeps the nulls.
        repository.preference.apply {
            setMessageToken(login.messageToken)
            setCount(login.id)
            setUserProfileName(name.orEmpty())
            setUserProfileIconUrl(iconImageUrl.orEmpty())
        }
        // Runs after the preferences are written, so a failure here leaves them already updated.
        repository.userIdHistory.saveUserIdHistory(login.id, AppConstants.getConfig().user?.value)
        return UserProfile2(
            login.id,
            name,
            iconImageUrl,
            login.goldSubscriber,
        )
    }
}
