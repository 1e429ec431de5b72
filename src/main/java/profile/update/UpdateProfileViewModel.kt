/*
 * Holds the edit-profile screen's state as LiveData, keeping the user name and image URL in
 * SavedStateHandle under user_name and image_url. getUserProfile fills those two from the
 * repository. The updateProfile extension reads userName and imageUri and writes messageEvent,
 * updateResult and updating.
 */
package profile.update

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.net.Uri
import app.common.SingleEventLiveData
import app.repository.UserDataSource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import image.BitmapHelper
import kotlinx.coroutines.launch
import shop.User

@HiltViewModel
class UpdateProfileViewModel @Inject constructor(
    val userRepository: UserDataSource,
    val bitmapHelper: BitmapHelper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField
    val loading = MutableLiveData<Boolean>() // 下载数据中 true
    @JvmField
    val error = MutableLiveData<Boolean>() // 错误
    @JvmField
    val updating = MutableLiveData<Boolean>() // 更新中
    /**
     * When this is null, updateProfile sends no bitmap and no file name.
     */
    var imageUri: Uri? = null
    // 除了下载数据和渲染视图以外其他的事件通知
    @JvmField
    val messageEvent = SingleEventLiveData<Int>()
    // 这里通过 SavedStateHandle 来获取用户名称
    @JvmField
    val userName = savedStateHandle.getLiveData<String>("user_name")
    // 图片url
    @JvmField
    val imageUrl = savedStateHandle.getLiveData<String>("image_url")
    // 用户昵称长度
    @JvmField
    val userNameLength = userName.map { it?.length ?: 0 }
    // 更新结果
    val updateResult = MutableLiveData<User>()


    /**
     * 用户资料信息，比如用户名称和图片信息
     */
    fun getUserProfile(userId: Int) {
        // The fetch runs only when both saved values are absent, so a restored name or URL skips
        // it.
        if (userName.value == null && imageUrl.value == null) {
            loading.value = true
            error.value = false
            viewModelScope.launch {
                try {
                    //调用者订阅了这些需要通过 suspend 函数获取的值
                    userRepository.getProfile(userId).let { (_, userName1, iconImageUrl) ->
                        userName.value = userName1
                        // Writing through the saved-state LiveData also stores the values in the
                        // handle.
                        imageUrl.value = iconImageUrl
                    }
                } catch (e: Throwable) {
                    Timber.e(e)
                    // When getProfile throws, error becomes true and finally sets loading to
                    // false, while name and URL stay null, so a later call fetches again.
                    error.value = true
                } finally {
                    loading.value = false
                }
            }
        }
    }
}
