/*
 * Holds the comment text and its derived state for the special talk application screen, and
 * submits the comment. comment feeds three mapped LiveData values: the remaining count, an
 * over-limit flag and a validity flag, each measured against MAX_COMMENT_LENGTH of 50.
 * applyComment refuses over-limit text; otherwise it calls the repository through an RxJava chain
 * observed on the main thread and sets loading while the call runs. On success it publishes
 * appliedTalk, and on failure it publishes a string resource id in errorEvent. Subscriptions are
 * kept in disposables until onCleared.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkMe
import com.torvera.android.torvera_tv.core.data.repository.SpecialTalkRepository
import com.torvera.android.torvera_tv.core.data.repository.exception.SpecialTalkAlreadyAppliedException
import com.torvera.android.torvera_tv.core.data.repository.exception.SpecialTalkAlreadyEndedException
import com.torvera.android.torvera_tv.core.data.repository.exception.SpecialTalkInvalidCommentException
import com.torvera.android.torvera_tv.core.data.repository.exception.SpecialTalkNotGMException
import app.common.SingleEventLiveData as SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveSpecialTalkApplicationCommentViewModel @Inject constructor(
    private val specialTalkRepository: SpecialTalkRepository
) : ViewModel() {
    /**
     * Set only on success; the fragment uses it both to leave the screen and to choose the exit
     * animation.
     */
    val appliedTalk = MutableLiveData<SpecialTalkMe>()
    val loading = MutableLiveData(false)
    /**
     * Carries string resource ids for the fragment's toast.
     */
    val errorEvent = SingleLiveEvent<Int>()
    /**
     * Starts empty, so valid starts false and remainingCount starts at "50".
     */
    val comment = MutableLiveData("")
    /**
     * Not clamped: a 53-character comment gives "-3".
     */
    val remainingCount = comment.map { (MAX_COMMENT_LENGTH - it.length).toString() }
    val overLimit: LiveData<Boolean> = comment.map { it.length > MAX_COMMENT_LENGTH }
    /**
     * True for 1 to 50 characters.
     */
    val valid: LiveData<Boolean> = comment.map { it.isNotEmpty() && it.length <= MAX_COMMENT_LENGTH }
    private val disposables = CompositeDisposable()

    fun applyComment(talkId: Int) {
        // Only text over the limit is stopped here; this method does not check for an empty
        // comment.
        if (overLimit.value == true) {
            errorEvent.value = R.string.live_special_talk_apply_invalid_comment
            return
        }
        // doOnSubscribe sets loading to true, and doFinally resets it after success, error or
        // disposal.
        disposables.add(
            specialTalkRepository.applySpecialTalk(talkId, comment.value!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe(
                    { specialTalkMe ->
                        Timber.d("SpecialTalkMe: $specialTalkMe")
                        appliedTalk.value = specialTalkMe
                    },
                    {
                        Timber.i(it)
                        // Known repository exceptions each map to a specific message; any other
                        // throwable shows the connection error.
                        when (it) {
                            is SpecialTalkAlreadyAppliedException -> errorEvent.value =
                                R.string.live_special_talk_apply_already_applied

                            is SpecialTalkAlreadyEndedException -> errorEvent.value =
                                R.string.live_special_talk_apply_already_ended

                            is SpecialTalkNotGMException -> errorEvent.value = R.string.live_special_talk_apply_not_gm
                            is SpecialTalkInvalidCommentException -> errorEvent.value =
                                R.string.live_special_talk_apply_invalid_comment

                            else -> errorEvent.value = R.string.common_error_connection
                        }
                    }
                )
        )
    }

    override fun onCleared() {
        // Clearing disposes any pending apply call, so it cannot write to this view model's
        // LiveData after the model is cleared.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        /**
         * The single limit behind remainingCount, overLimit, valid and the check in applyComment.
         */
        private const val MAX_COMMENT_LENGTH = 50
    }
}
