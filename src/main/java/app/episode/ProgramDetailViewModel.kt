package app.episode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics2.ComposeUtils
import app.common.SingleEventLiveData
import app.episode.ProgramScreen.EpisodeViewItem
import app.episode.ProgramScreen.ShopViewItem
import app.repository.EcService
import app.repository.EpisodeDataSource
import app.screen.ScreenState
import app.usecase.ProgramDetailUseCase
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import shop.Episode2
import shop.User
import shop.V3Cart
import shop.V3Program
import timber.log.Timber

/**
 * The program detail's state, for the program screen and its actions. It
 * loads the viewer, program and cart through [ProgramDetailUseCase] (ProgramDetailQuery), pages the further ended
 * episodes through NextEpisodeQuery, and changes the cart through the EC repository (UpdateCartMutation).
 */
@HiltViewModel
class ProgramDetailViewModel @Inject constructor(
    private val programDetailUseCase: ProgramDetailUseCase,
    internal val episodeRepository: EpisodeDataSource,
    private val ecRepository: EcService,
) : ViewModel() {
    val mutableUiState = mutableStateOf(ProgramScreen.UiState())
    val uiState: ProgramScreen.UiState @JvmName("currentUiState") get() = mutableUiState.value
    fun getUiState(): ProgramScreen.UiState = mutableUiState.value

    /** The ended episodes after the first page (null while the program has no further page). */
    var episodePagingFlow: Flow<PagingData<Episode2>>? by mutableStateOf(null)
        private set

    /** A message to show in an alert (a failed cart change). */
    val errorMessageId = SingleEventLiveData<Int>()

    /** Emits once per cart change; the fragment shakes the cart icon. */
    val isProcessing = SingleEventLiveData<Boolean>()

    fun setLoadState(screenState: ScreenState) {
        mutableUiState.value = getUiState().copy(screenState = screenState)
    }

    /** [programId] is the numeric id of the navigation params. */
    fun load(programId: Int) = load(ComposeUtils.buildGlobalId(programId, "Program"))

    /** [programId] is the program's global id. */
    fun load(programId: String) {
        setLoadState(ScreenState.Loading)
        viewModelScope.launch {
            try {
                val (viewer, program, cart) = programDetailUseCase(programId)
                episodePagingFlow = if (program.hasNextPageOfEndedEpisodes == true) {
                    episodeRepository.observeEpisode2List(programId, program.endCursorOfEndedEpisodes ?: "").cachedIn(viewModelScope)
                } else {
                    null
                }
                mutableUiState.value = getUiState().copy(
                    screenState = ScreenState.Loaded,
                    viewer = viewer,
                    episodeViewItems = episodeViewItems(program),
                    shopViewItems = shopViewItems(program),
                    coverImageUrl = program.coverImageUrl,
                    description = program.description,
                    teacher = program.teachers?.firstOrNull(),
                    cart = cart,
                    selectedItems = mutableMapOf(),
                    orderItems = program.orderItems.toMutableMap(),
                )
            } catch (e: Throwable) {
                Timber.e(e)
                setLoadState(ScreenState.Error)
            }
        }
    }

    /** Subscribes to [episode] or ends its subscription (the row's bell). */
    fun toggleFavorite(programId: String, episode: Episode2) = EpisodeSelectionHandler(this, programId).invoke(episode)

    /** Sets the quantity of the product [id] (a global id) in the cart to [selectedIndex]. */
    fun updateSelectedItem(selectedIndex: Int, id: String) {
        val current = getUiState().selectedItems[id] ?: getUiState().orderItems[id] ?: 0
        setLoadState(ScreenState.Loading)
        viewModelScope.launch {
            try {
                // The cart mutation takes the change in quantity.
                val cart = ecRepository.getEcPaymentToken(selectedIndex - current, id) as V3Cart
                mutableUiState.value = getUiState().copy(
                    cart = cart,
                    selectedItems = (getUiState().selectedItems + (id to selectedIndex)).toMutableMap(),
                )
                isProcessing.value = true
            } catch (e: Throwable) {
                Timber.w(e)
                errorMessageId.value = R.string.generic_error_message
            } finally {
                setLoadState(ScreenState.Loaded)
            }
        }
    }

    private fun episodeViewItems(program: V3Program): List<EpisodeViewItem> =
        program.onAirEpisodes.map { EpisodeViewItem.OnAir(it) } +
            program.scheduledEpisodes.map { EpisodeViewItem.Scheduled(it) } +
            program.convertingEpisodes.orEmpty().map { EpisodeViewItem.Converting(it) } +
            program.endedEpisodes.orEmpty().flatMap { episode ->
                listOfNotNull(EpisodeViewItem.Ended(episode), episode.specialVideoId?.let { EpisodeViewItem.SpecialVideo(episode, it) })
            }

    private fun shopViewItems(program: V3Program): List<ShopViewItem> {
        val products = program.specialShopProducts.orEmpty()
        val recipeCards = program.recipeCardProducts.orEmpty()
        if (products.isEmpty() && recipeCards.isEmpty()) return listOf(ShopViewItem.Empty)
        return buildList {
            if (products.isNotEmpty()) {
                add(ShopViewItem.Header("番組グッズ"))
                add(ShopViewItem.ProduceItems(products))
            }
            if (recipeCards.isNotEmpty()) {
                add(ShopViewItem.Header("レシピカード"))
                add(ShopViewItem.RecipeCards(recipeCards))
                add(ShopViewItem.RecipeCardsNotes(recipeCards.first().shipping, recipeCards.first().warning))
            }
        }
    }
}

/** Subscribes to the episode [episodeId] ([desiredSubscribed]) or ends it, then reloads the program. */
internal suspend fun UpdateSubscriptionCoroutine(
    desiredSubscribed: Boolean,
    viewModel: ProgramDetailViewModel,
    episodeId: String,
    programId: String,
) {
    try {
        if (desiredSubscribed) {
            viewModel.episodeRepository.refreshEpisode(ComposeUtils.parseGlobalId(episodeId).toString())
        } else {
            viewModel.episodeRepository.deleteEpisode(ComposeUtils.parseGlobalId(episodeId))
        }
        viewModel.load(programId)
    } catch (e: Throwable) {
        Timber.e(e)
        viewModel.setLoadState(ScreenState.Loaded)
    }
}

/** A gold or platinum member. */
internal fun User.isPaidMember(): Boolean = gold || platinum
