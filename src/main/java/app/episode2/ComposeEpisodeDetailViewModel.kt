/*
 * Loads one episode's detail and the viewer's cart, then publishes them as Compose state for the
 * detail screen. fetchEpisodeDetailAndCart sets Loading, calls the use case and then the cart
 * endpoint on the IO dispatcher, turns the episode into ordered view items through buildItems, and
 * writes a single Loaded state; any thrown error becomes Error. Every update copies the current
 * state, so fields a step does not set, such as teacher, keep their values.
 */
package app.episode2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.episode2.EpisodeDetailScreen.EpisodeDetailUiState
import app.episode2.EpisodeDetailScreen.EpisodeDetailViewItem
import app.live.ProgramStatus
import app.repository.EcService
import app.repository.EpisodeDataSource
import app.usecase.EpisodeDetailUseCase
import com.torvera.android.torvera_tv.core.data.model.Cart
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import shop.Episode2
import app.playback.EpisodePlaybackListener
import app.screen.ScreenState
import timber.log.Timber

@HiltViewModel
class ComposeEpisodeDetailViewModel @Inject constructor(
    val episodeRepository: EpisodeDataSource,
    private val getEpisodeDetailUseCase: EpisodeDetailUseCase,
    private val ecRepository: EcService,
    val playbackStates: EpisodePlaybackListener,
) : ViewModel() {
    /**
     * Replaced whole through copy on every change, so Compose readers of getUiState recompose on
     * each swap.
     */
    internal val uiState = mutableStateOf(EpisodeDetailUiState())
    private var bgm = MutableLiveData<Unit>()

    fun getUiState() = uiState.value


    /**
     * EpisodeDetailFragment calls this on every onStart, and each call launches a new coroutine
     * that first resets the screen to Loading.
     */
    fun fetchEpisodeDetailAndCart(encodedEpisodeId: String) {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(screenState = ScreenState.Loading)

            try {
                val (viewer, episode) = withContext(Dispatchers.IO) {
                    getEpisodeDetailUseCase.invoke(encodedEpisodeId)
                }

                // The cart is requested only after the episode call returns. A 404 gives a null
                // cart, but any other cart failure reaches the catch below and discards the loaded
                // episode too.
                val cart = withContext(Dispatchers.IO) {
                    getCart()
                }

                // A missing program or cover URL gives an empty string, so the cover item is
                // always added.
                val coverImageUrl = episode.program?.coverImageUrl ?: ""
                val viewItems = buildItems(episode, coverImageUrl)

                uiState.value = uiState.value.copy(
                    screenState = ScreenState.Loaded,
                    viewItems = viewItems,
                    viewer = viewer,
                    isSubscribed = episode.viewerHasSubscribed ?: false,
                    cart = cart,
                    endedEpisodesCursor = episode.program?.endCursorOfEndedEpisodes,
                    programId = episode.program?.id
                )
            } catch (throwable: Throwable) {
                // Only screenState changes here, so items, viewer and cart from an earlier
                // successful load stay in the state.
                Timber.e(throwable)
                uiState.value = uiState.value.copy(screenState = ScreenState.Error)
            }
        }

    }

    /**
     * The list order is the display order: cover, teacher, description, optional play buttons,
     * title, optional guests, recipes, optional ended episodes. For example, an archived episode
     * without guests or ended episodes yields six items.
     */
    private fun buildItems(episode: Episode2, coverImageUrl: String): ArrayList<EpisodeDetailViewItem> {
        val viewItems = arrayListOf<EpisodeDetailViewItem>()

        viewItems.add(EpisodeDetailViewItem.CoverImageItem(coverImageUrl))

        // Lowest id wins; an empty teacher list gives a null teacher.
        val teacher = episode.teachers.sortedWith(SortComparator<Any>()).firstOrNull()
        viewItems.add(EpisodeDetailViewItem.TeacherListItem(teacher))

        viewItems.add(
            EpisodeDetailViewItem.DescriptionItem(
                text = episode.description,
                isCancelled = episode.isCancelled,
            )
        )

        // A null hasArchive or hasSpecialVideo counts as false, so an episode that is not on air
        // and has both flags null gets no play row.
        if (episode.liveStatus == ProgramStatus.ON_AIR || episode.hasArchive == true || episode.hasSpecialVideo == true) {
            viewItems.add(
                EpisodeDetailViewItem.PlayButtonListItem(
                    episodeId = episode.id,
                    specialVideoId = episode.specialVideoId,
                    archiveUrl = episode.archivedVideoUrl,
                    episodeStatus = episode.liveStatus,
                    hasSpecialVideo = episode.hasSpecialVideo ?: false,
                    hasArchive = episode.hasArchive ?: false,
                    isSpecialLive = episode.isSpecialLive
                )
            )
        }

        viewItems.add(
            EpisodeDetailViewItem.TitleItem(
                episode.id,
                episode.startsAt,
                episode.endsAt,
                episode.part,
                episode.title,
                episode.promotionText,
                episode.socialShareText ?: "",
                episode.isSpecialLive
            )
        )

        // Guests are skipped when the list is empty, but the recipe row below is added even for an
        // empty list.
        if (episode.episodeGuests.isNotEmpty()) {
            viewItems.add(EpisodeDetailViewItem.GuestListItem(episode.episodeGuests))
        }

        viewItems.add(EpisodeDetailViewItem.RecipeListItem(episode.recipes))

        // The ended-episodes row needs a program, a non-null list and at least one entry; a null
        // next-page flag is treated as no further page.
        episode.program?.let { program ->
            program.endedEpisodes?.let { endedEpisodes ->
                if (endedEpisodes.isNotEmpty()) {
                    val hasNextPageOfEndedEpisodes = program.hasNextPageOfEndedEpisodes ?: false
                    viewItems.add(
                        EpisodeDetailViewItem.EndedEpisodeListItem(
                            endedEpisodes = endedEpisodes,
                            endCursor = program.endCursorOfEndedEpisodes,
                            hasNextPage = hasNextPageOfEndedEpisodes
                        )
                    )
                }
            }
        }

        return viewItems
    }

    // A 404 from the cart endpoint means there is no cart; other HTTP errors are rethrown
    private suspend fun getCart(): Cart? {
        return try {
            ecRepository.getCart()
        } catch (exception: HttpException) {

            // The status code is read from the raw response; when the exception carries no
            // response, the comparison is false and the exception is rethrown.
            when (exception.response()?.raw()?.code == 404) {
                true -> {
                    return null
                }

                false -> {
                    throw exception
                }
            }
        }
    }

    /** Closes the teacher card the screen shows over the list (EpisodeDetailScreen calls it). */
    fun closeTeacherCard() {
        uiState.value = uiState.value.copy(teacher = null)
    }
}
