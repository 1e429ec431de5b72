package com.torvera.android.torvera_tv.feature.shop

import app.screen.ScreenState
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F1: the shop tab's view model loads the shop page, and selecting one of its products leads to that product's program. */
@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun shopPageLoadsAndAProductLeadsToItsProgram() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val viewModel = ShopViewModel(AppModule.shopRepository(graphql))
        await { viewModel.fetchShopPage() }
        val state = viewModel.uiState.value
        assertEquals(ScreenState.Loaded, state.screenState)
        val opened = mutableListOf<String>()
        val router = object : ShopPage.ShopRouter {
            override fun navigateToProduct(programId: String) { opened += programId }
            override fun navigateToCart() = Unit
        }
        ItemSelectHandler(router)(state.page!!.produceItems.first())
        assertEquals(listOf(state.page.produceItems.first().programId), opened)
        assertEquals(1, state.page.cart!!.totalQuantity)
    }
}
