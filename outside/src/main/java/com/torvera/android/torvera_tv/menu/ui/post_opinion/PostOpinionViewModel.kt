/*
 * Holds the state of the opinion form: text, a loading flag and one-shot message ids. postOpinion
 * rejects empty text and otherwise sends it through the repository. Results are switched to the
 * main thread so LiveData can be set directly. Each subscription goes into disposables, which
 * onCleared clears, so a pending request no longer updates state after the view model is gone.
 */
package com.torvera.android.torvera_tv.menu.ui.post_opinion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.repository.OpinionRepository
import com.torvera.android.torvera_tv.core.data.repository.UserRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import com.torvera.android.torvera_tv.menu.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

internal class PostOpinionViewModel(
    private val opinionRepository: OpinionRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val text = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Carries string resource ids for the fragment to display.
     */
    val message = SingleLiveEvent<Int>()

    /**
     * Read from the repository on every access, not cached.
     */
    val userId: Int get() = userRepository.currentUserId

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun postOpinion() {
        // Null and "" are rejected, but whitespace such as "  " passes and is posted.
        if (text.value.isNullOrEmpty()) {
            message.value = R.string.menu_text_opinion_error_empty
            return
        }

        // The check above returned on null, so !! holds here.
        val subscription = opinionRepository.postOpinion(text.value!!)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({
                // Clears the input only after a successful post; on error the text is kept for a
                // retry.
                text.value = ""
                message.value =
                    R.string.menu_text_opinion_success
            }, {
                Timber.e(it)
                message.value =
                    R.string.menu_text_opinion_error_message
            })

        disposables.add(subscription)
    }
}
