/*
 * Fetches the episode's survey into surveyLiveData; a missing survey fires liveEventRequest, any
 * other failure fires reviewEvent, and isReviewPending is cleared afterwards in every case.
 */
package app.live2

import com.torvera.android.torvera_tv.core.data.repository.exception.SurveyNotFoundException
import timber.log.Timber

internal class GetEpisodeSurvey(
    private val viewModel: LiveViewModel,
    private val episodeId: Int
){
    suspend operator fun invoke() {
        try {
            viewModel.surveyLiveData.value = viewModel.liveRepository.getEpisodeSurvey(episodeId)
        } catch (e: SurveyNotFoundException) {
            Timber.e(e)
            viewModel.liveEventRequest.value = Unit
        } catch (e: Throwable) {
            Timber.e(e)
            viewModel.reviewEvent.value = Unit
        } finally {
            viewModel.isReviewPending.value = false
        }
    }
}
