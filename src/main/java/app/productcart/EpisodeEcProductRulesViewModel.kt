/*
 * Loads an episode's product rules and turns them into ordered view items. It exposes everything
 * through one Compose state holder that the screen reads. fetchEcProductRules moves the state to
 * Loading, then to Loaded or Error. updateSelectedItem sets Loading and hands the change to
 * UpdateSelectedItemAction with this view model. Every write builds a copy from getUiState(), so
 * fields a step doesn't touch keep their values.
 */
package app.productcart

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SingleEventLiveData
import app.repository.EcService
import app.repository.EpisodeDataSource
import app.screen.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import shop.LiveEcProductRules
import timber.log.Timber

@HiltViewModel
class EpisodeEcProductRulesViewModel @Inject constructor(
    private val episodeRepository: EpisodeDataSource,
    val ecRepository: EcService,
) : ViewModel() {
    /**
     * The whole UiState is replaced on each change and never mutated in place, so Compose sees
     * every update.
     */
    val uiState =
        mutableStateOf(EpisodeEcProductRulesScreen.UiState())

    val selectedIndexEvent = SingleEventLiveData<Int>()

    val loadingEvent = SingleEventLiveData<Boolean>()

    /**
     * For products only, the result is Header, ProduceItems, Spacer(16), Spacer(68). For cards
     * only, it is Header, RecipeCards, RecipeCardsNotes, Spacer(68). With neither, it is Empty,
     * Spacer(68).
     */
    private fun buildViewItems(
        liveRules: LiveEcProductRules
    ): MutableList<EpisodeEcProductRulesScreen.ViewItem> {
        val result = mutableListOf<EpisodeEcProductRulesScreen.ViewItem>()
        val withEpisodeProducts = liveRules.withEpisodeProducts
        // プロデュース商品
        if (withEpisodeProducts.isNotEmpty()) {
            result.add(EpisodeEcProductRulesScreen.ViewItem.Header("プロデュース商品"))
            result.add(EpisodeEcProductRulesScreen.ViewItem.ProduceItems(withEpisodeProducts))
        }

        // カード
        val recipeCards = liveRules.recipeCardProducts
        if (recipeCards.isNotEmpty()) {
            result.add(EpisodeEcProductRulesScreen.ViewItem.Header("カード"))
            result.add(EpisodeEcProductRulesScreen.ViewItem.RecipeCards(recipeCards))
            result.add(
                EpisodeEcProductRulesScreen.ViewItem.RecipeCardsNotes(
                    shippingInfo = recipeCards.firstOrNull()?.shipping,
                    warningInfo = recipeCards.firstOrNull()?.warning
                )
            )
        }

        // プロデュース商品もカードもない場合
        when {
            // Only both lists being empty leaves result empty at this point.
            result.isEmpty() -> {
                result.add(EpisodeEcProductRulesScreen.ViewItem.Empty)
            }
            // プロデュース商品に余白
            withEpisodeProducts.isNotEmpty() && recipeCards.isEmpty() -> {
                result.add(EpisodeEcProductRulesScreen.ViewItem.Spacer(16))
            }
        }
        // Every list ends with this Spacer(68), whatever the branches above added.
        result.add(EpisodeEcProductRulesScreen.ViewItem.Spacer(68))
        return result
    }

    fun fetchEcProductRules(episodeId: String) {
        viewModelScope.launch {
            // The quantities are cleared before the request. If it fails, they stay empty, while
            // viewItems, viewer and cart keep their earlier values.
            uiState.value = getUiState().copy(
                screenState = ScreenState.Loading,
                content = getUiState().content.copy(
                    selectedItems = emptyMap<String, Int>(),
                    orderItems = emptyMap<String, Int>(),
                )
            )
            try {
                val episodeEcProductRules = episodeRepository.fetchLiveEcProductRules(episodeId)

                // 商品ビュー一覧を作成
                val viewItems = buildViewItems(episodeEcProductRules)

                // リスト表示用データの作成
                uiState.value = getUiState().copy(
                    screenState = ScreenState.Loaded,
                    viewer = episodeEcProductRules.viewer,
                    content = getUiState().content.copy(
                        viewItems = viewItems,
                        orderItems = episodeEcProductRules.orderItems,
                    ),
                    cart = episodeEcProductRules.cart
                )
            } catch (e: Exception) {
                Timber.e(e)
                // Only screenState changes here. The last loaded content stays underneath the
                // error state.
                uiState.value = getUiState().copy(screenState = ScreenState.Error)
            }
        }
    }

    fun updateSelectedItem(productId: String, quantity: Int) {
        // Loading is set on the caller's thread before the coroutine starts, so the screen
        // reflects it at once.
        uiState.value = getUiState().copy(screenState = ScreenState.Loading)
        viewModelScope.launch {
            // 選択数を反映: the cart takes the change first (UpdateSelectedItemAction), then the selection.
            UpdateSelectedItemAction(this@EpisodeEcProductRulesViewModel, productId, quantity).run()
        }
    }


    fun getUiState(): EpisodeEcProductRulesScreen.UiState {
        return uiState.value
    }

}
