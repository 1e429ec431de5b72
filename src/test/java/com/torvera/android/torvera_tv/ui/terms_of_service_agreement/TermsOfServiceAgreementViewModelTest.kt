package com.torvera.android.torvera_tv.ui.terms_of_service_agreement

import app.live.AppState
import app.repository.AppStateRepository
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.OffsetDateTime

/** A9: the terms not yet agreed to are asked for; agreeing (as the terms screen does) settles them. */
@RunWith(RobolectricTestRunner::class)
class TermsOfServiceAgreementViewModelTest {
    private val graph = BackendGraph()
    private val repository = AppStateRepository(graph.api, graph.preferences, AppModule.appConfig(graph.context))

    @After
    fun tearDown() = graph.stop()

    @Test
    fun agreeingSettlesTheTerms() {
        assertEquals(AppState.TermsOfServiceAgreement.Declined, await { repository.fetchAppState() }.termsOfServiceAgreement)
        val viewModel = TermsOfServiceAgreementViewModel(repository)
        viewModel.agree(OffsetDateTime.now())
        ShadowLooper.idleMainLooper()
        assertEquals(Unit, viewModel.agreedEvent.value)
        assertEquals(AppState.TermsOfServiceAgreement.Agreed, await { repository.fetchAppState() }.termsOfServiceAgreement)
    }
}
