/*
 * Saves the name through the repository, adding a decoded bitmap and the URI's last path segment
 * when an image URI is set. It then posts a success message id and the refreshed current user. Any
 * throwable posts the failure message instead, and updating is cleared on either path. The class
 * runs this as a suspend function of a scope it ignores.
 */
package profile.update

import timber.log.Timber
import com.torvera.android.torvera_tv.R

suspend fun UpdateProfileViewModel.updateProfile(userId: Int) {
    try {
        if (imageUri == null) {
            // A null userName makes the !! throw, which lands in the catch and shows the failure
            // message.
            userRepository.updateProfile(userId, userName.value!!, null, null)
        } else {
            imageUri?.also {
                val bitmap = bitmapHelper.decodeBitmap(it)
                // 更新用户数据
                userRepository.updateProfile(userId, userName.value!!, bitmap, imageUri!!.lastPathSegment)
            }
        }
        // 更新用户成功，提示成功信息，刷新用户数据
        messageEvent.value = R.string.success_update_user_profile
        updateResult.value = userRepository.fetchCurrentUser()
    } catch (e: Throwable) {
        Timber.e(e)
        messageEvent.value = R.string.user_updata_failed
    } finally {
        updating.value = false
    }
}

/** The update as the edit-profile binding launches it in the view model's scope. */
class UpdateProfileCoroutine(
    private val viewModel: UpdateProfileViewModel,
    private val userId: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.updateProfile(userId)
}
