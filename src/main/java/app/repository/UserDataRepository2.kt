package app.repository

import android.graphics.Bitmap
import api.QuavoLixApi
import api.QuavoLixGraphqlClient
import app.analytics2.ComposeUtils
import app.fragments.UserFields
import app.live.UserProfile2
import app.preferences.AppPreferences
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import shop.User

/**
 * The app's own session with its servers, on top of the Firebase sign-in (UserDataRepository):
 * GraphQL sign-in and viewer, account merge and migration, REST login, profile and logout. The
 * viewer's user id and message token are kept in the preferences.
 */
class UserDataRepository2(
    val service: QuavoLixApi,
    val graphqlClient: QuavoLixGraphqlClient,
    val preference: AppPreferences,
    val userIdHistory: UserIdHistoryDataSource,
    private val firebaseUserRepository: UserDataRepository,
) : UserDataSource {

    override fun observeLoginState(): Observable<Boolean> = Observable.fromCallable { isLoggedIn() }

    override fun getUserId(): Int = preference.userId

    /** Forgets the app's cached session (user id, profile, tokens). */
    override fun clearSession() = preference.clear()

    /** Merges the account whose merge token this is (taken by getRefreshToken before a sign-in) into the signed-in one. */
    override suspend fun saveToken(refreshToken: String) {
        graphqlClient.accountMerge(refreshToken)
    }

    override fun isLoggedIn(): Boolean = firebaseUserRepository.isLoggedIn && preference.hasUserId

    /** The account-information web page of the signed-in user. */
    override suspend fun getAccessToken(): String = requireNotNull(graphqlClient.getAccountInfoUrl()?.getAccountInfoUrl?.url)

    /** The viewer as the server knows it now (LoginUser query). */
    override suspend fun fetchCurrentUser(): User? = graphqlClient.getLoginUser()?.viewer?.userFields?.let(::keep)

    /** REST login: the profile and message token the older API keeps for this user. */
    override suspend fun login(): UserProfile2? = LoginSuspend(this)()

    /** Forgets the Firebase user the session was made for (before it is replaced by another one). */
    override suspend fun saveUser() = firebaseUserRepository.clearUserCache()

    /** A token for merging the current (older) account into the one signed in next. */
    override suspend fun getRefreshToken(): String = requireNotNull(graphqlClient.createAccountMergeToken()?.createAccountMergeToken?.token)

    /** The web page that migrates this account. */
    override suspend fun getUserName(): String = requireNotNull(graphqlClient.getMigrationAccountUrl()?.getAccountMigrationUrl?.url)

    /** After the account was dropped on the web: signs out and forgets the session. */
    override suspend fun refreshSession() {
        firebaseUserRepository.clearUserCache()
        preference.clear()
    }

    /** Exchanges a Facebook or Twitter access token for a Firebase custom token. */
    override suspend fun exchangeToken(code: String, redirectUri: String): String = when (code) {
        "twitter" -> service.loginWithTwitter(redirectUri)
        else -> service.loginWithFacebook(redirectUri)
    }.customToken

    override suspend fun updateProfile(gender: Int, birthday: String, bitmap: Bitmap?, bitmapUri: String?) {
        val profile = if (bitmap == null) {
            service.updateUserProfile(birthday, PROFILE_WIDTH)
        } else {
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            val part = MultipartBody.Part.createFormData("image", bitmapUri ?: "image.jpg", jpeg.toRequestBody("image/jpeg".toMediaType()))
            service.updateUserProfileImage(part, birthday, PROFILE_WIDTH)
        }
        preference.userProfileName = profile.name.orEmpty()
        preference.userProfileIconUrl = profile.iconImageUrl.orEmpty()
    }

    override suspend fun getProfile(id: Int): UserProfile2 {
        val profile = service.getUserProfile(PROFILE_WIDTH)
        return UserProfile2(id, profile.name, profile.iconImageUrl, profile.user?.goldSubscriber ?: false)
    }

    /** Signs the viewer in to the app's servers (SignIn mutation) with the current Firebase user. */
    override suspend fun getCurrentUser(): User? = graphqlClient.signIn()?.signIn?.viewer?.userFields?.let(::keep)

    /** Ends the session: unregisters the push endpoint and forgets the session. */
    override suspend fun logout() {
        try {
            service.logout(preference.snsEndpointArn)
        } finally {
            preference.clear()
        }
    }

    private fun keep(fields: UserFields): User {
        preference.userId = ComposeUtils.parseGlobalId(fields.id)
        preference.messageToken = fields.messageToken
        return User(fields.id, fields.name, fields.iconImageUrl, fields.gold, fields.platinum, fields.identityProviders,
            fields.useFirebaseAuthentication, fields.firebaseUid)
    }

    private companion object {
        const val PROFILE_WIDTH = 200
    }
}
