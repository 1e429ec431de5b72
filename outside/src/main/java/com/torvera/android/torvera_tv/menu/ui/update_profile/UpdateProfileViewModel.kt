/*
 * Keeps the state of the profile editor. The user name and image URL live in SavedStateHandle, so
 * they survive process recreation, and nameLength is derived from the name. fetchProfile asks
 * UserRepository for the user only while neither value is present. saveProfile first validates the
 * name, then sends it with or without a bitmap made from the picked Uri. Results reach the screen
 * through the loading, errorFlag and saving fields and the one-shot messageEvent and finishEvent.
 */
package com.torvera.android.torvera_tv.menu.ui.update_profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.torvera.android.torvera_tv.appcore.util.glide.BitmapHelper
import com.torvera.android.torvera_tv.core.data.repository.UserRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import com.torvera.android.torvera_tv.menu.R

class UpdateProfileViewModel(private val userRepository: UserRepository,
                             private val bitmapHelper: BitmapHelper,
                             private val savedStateHandle: SavedStateHandle) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    val errorFlag = MutableLiveData<Boolean>()

    val userName: MutableLiveData<String> = savedStateHandle.getLiveData(STATE_KEY_USER_NAME)
    val imageUrl: MutableLiveData<String> = savedStateHandle.getLiveData(STATE_KEY_IMAGE_URL)
    /**
     * A null name counts as length 0; "Sam" maps to 3.
     */
    val nameLength: LiveData<Int> = userName.map { it?.length ?: 0 }

    /**
     * Each assignment gives imageUrl the Uri's string form, or null, before storing the Uri.
     */
    var imageUri: Uri? = null
        set(value) {
            imageUrl.n(value?.toString())
            field = value
        }

    val messageEvent = SingleLiveEvent<Int>()
    val finishEvent = SingleLiveEvent<Unit>()
    val saving = MutableLiveData<Boolean>()

    private val disposables = f.a.u.a()

    /**
     * A null name is treated as empty. "" fails with the empty error, an 11-character name fails
     * with the too-long error, and a 10-character name passes. Each failure hands a string
     * resource id to messageEvent and returns false.
     */
    private fun validateUserName(): Boolean {
        val name = userName.value.orEmpty()
        return when {
            name.isEmpty() -> {
                messageEvent.n(R.string.user_name_empty_error)
                false
            }
            name.length > 10 -> {
                messageEvent.n(R.string.user_name_too_long_error)
                false
            }
            else -> true
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * A single non-null value is enough to skip the request, even if the other value is still
     * null.
     */
    fun fetchProfile(updateMode: Int) {

        // load only while neither value is set yet
        if (userName.value != null || imageUrl.value != null) return

        val disposable = userRepository.getUser(updateMode)
                .q(f.a.t.c.a.a())
                .h {
                    loading.n(true)
                    errorFlag.n(false)
                }.f {
                    loading.n(false)
                }.t({
                        userName.n(it.name)
                        imageUrl.n(it.imageUrl)
                    }, {
                        // A failed load hands true to errorFlag while the existing name and image
                        // URL are left as they are.
                        k.a.a.i(it)
                        errorFlag.n(true)
                    })
        disposables.b(disposable)
    }

    fun saveProfile(updateMode: Int) {
        // Passing validation guarantees userName holds a non-empty string, which makes the
        // non-null assertions below hold.
        if (!validateUserName()) return

        // The local copy lets the null check choose the branch. Without a picked image only the
        // name is sent. With one, the bitmap and the Uri's last path segment are sent as well.
        val uri = imageUri
        val update = if (uri == null) {
            userRepository.updateProfile(updateMode, userName.value!!)
        } else {
            bitmapHelper.getBitmap(uri)
                    .m { bitmap ->
                        userRepository.updateProfile(updateMode,
                                                     userName.value!!,
                                                     bitmap,
                                                     imageUri!!.lastPathSegment)
                    }
        }

        val disposable = update
                .n(f.a.t.c.a.a())
                .k {
                    saving.n(true)
                }
                .g {
                    saving.n(false)
                }
                .q({
                       // The success message is issued before finishEvent, which the fragment
                       // observes.
                       messageEvent.n(R.string.update_profile_success)
                       finishEvent.call()
                   }, {
                       k.a.a.i(it)
                       messageEvent.n(R.string.update_profile_error)
                   })
        disposables.b(disposable)
    }

    companion object {
        /**
         * Keys under which the name and image URL are kept in SavedStateHandle.
         */
        private const val STATE_KEY_USER_NAME = "user_name"
        private const val STATE_KEY_IMAGE_URL = "image_url"
    }
}
