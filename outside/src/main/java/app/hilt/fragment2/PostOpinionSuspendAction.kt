package app.hilt.fragment2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import timber.log.Timber

/**
 * Posts the current text, resets it and shows toast_opinion_message on success, logs and shows the
 * retry toast on failure.
 */
class PostOpinionSuspendAction(
    private val viewModel: PostOpinionViewModel,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PostOpinionSuspendAction(viewModel, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as PostOpinionSuspendAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var fail: Throwable? = when (label) {
            0 -> {
                result.getOrThrow()
                try {
                    val opinionRepository = viewModel.opinionRepository
                    val text = viewModel.uiState.value!!.text
                    // Set before posting, so a suspended post resumes into the branch that only
                    // checks its outcome.
                    label = 1
                    if (opinionRepository.postOpinion(text, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                    null
                } catch (t: Throwable) {
                    t
                }
            }
            1 -> {
                try {
                    result.getOrThrow()
                    null
                } catch (t: Throwable) {
                    t
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure while clearing the text or posting the toast is handled like a failed post.
        if (fail == null) {
            try {
                val uiState = viewModel.uiState.value!!
                viewModel.uiState.value = uiState.copy(text = "")
                viewModel.toastEvents.value = R.string.toast_opinion_message
            } catch (t: Throwable) {
                fail = t
            }
        }
        if (fail != null) {
            try {
                Timber.e(fail)
                viewModel.toastEvents.value = R.string.toast_common_retry
            } catch (t: Throwable) {
                // Even when logging or the retry toast fails, loading is reset before the
                // exception propagates.
                val uiState = viewModel.uiState.value!!
                viewModel.uiState.value = uiState.copy(loading = false)
                throw t
            }
        }
        // Reached after both success and a handled failure, so loading always ends false.
        val uiState = viewModel.uiState.value!!
        viewModel.uiState.value = uiState.copy(loading = false)
        return Unit
    }
}
