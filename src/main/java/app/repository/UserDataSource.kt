/*
 * Describes user sessions, tokens, login and profile access. Login state is an RxJava Observable,
 * and most other calls suspend.
 */
package app.repository

import android.graphics.Bitmap
import app.live.UserProfile2
import shop.User
import io.reactivex.Observable

interface UserDataSource {
    fun observeLoginState(): Observable<Boolean>
    fun getUserId(): Int
    fun clearSession()
    suspend fun saveToken(refreshToken: String)
    fun isLoggedIn(): Boolean
    suspend fun getAccessToken(): String
    /**
     * Both user getters may return null.
     */
    suspend fun fetchCurrentUser(): User?
    suspend fun login(): UserProfile2?
    suspend fun saveUser()
    suspend fun getRefreshToken(): String
    suspend fun getUserName(): String
    suspend fun refreshSession()
    suspend fun exchangeToken(code: String, redirectUri: String): String

    /**
     * bitmap and bitmapUri are both nullable, so a profile update can omit the image.
     */
    suspend fun updateProfile(
        gender: Int,
        birthday: String,
        bitmap: Bitmap?,
        bitmapUri: String?
    )

    suspend fun getProfile(id: Int): UserProfile2
    suspend fun getCurrentUser(): User?
    suspend fun logout()
}
