/*
 * Logs in, saves the session and profile to preferences, and records the user ID with the Firebase
 * UID. It then returns the resulting profile.
 */
package app.repository

import com.torvera.android.torvera_tv.core.util.AppConstants
import app.live.UserProfile2

class LoginSuspend(
    private val repository: UserDataRepository2,
) {
    suspend operator fun invoke(): UserProfile2 {
        val login = repository.service.login()
        val userProfile = login.userProfile
        val name = userProfile.name
        val iconImageUrl = userProfile.iconImageUrl
        // Preferences store an empty string for a null name or icon URL.
        repository.preference.apply {
            messageToken = login.messageToken
            userId = login.id
            userProfileName = name.orEmpty()
            userProfileIconUrl = iconImageUrl.orEmpty()
        }
        repository.userIdHistory.saveUserIdHistory(login.id, AppConstants.firebaseUid)
        // The returned profile keeps name and iconImageUrl nullable, unlike the stored copies.
        return UserProfile2(
            login.id,
            name,
            iconImageUrl,
            login.goldSubscriber,
        )
    }
}
