package com.torvera.android.torvera_tv.feature.menu

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.binding.WebViewBindingBase
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.dropuser.DropUserWebPageFragment
import app.dropuser.AboutAppViewModel
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Confirming "drop user" on the about screen fetches the account site's sign-in page for dropping the user. */
@RunWith(RobolectricTestRunner::class)
class AboutAppDropUserTest {
    /**
     * Each test gets its own graph, stopped in tearDown.
     */
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun dropUserOpensTheAccountSiteWithTheDropPageAsCallback() {
        // The view model is built directly from AppModule's repository, without any injection.
        val viewModel = AboutAppViewModel(AppModule.torveraLoginRepository(graph.api, graph.dispatchers))
        viewModel.fetchDropUserUrl()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.loginUrl.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2)
        }
        assertEquals(graph.backend.baseUrl + "web/torvera_login?callback_path=/user/drop", viewModel.loginUrl.value?.url)
    }

    /** The drop page reaching its completed path signs the user out and starts the app again from the splash. */
    @Test
    fun finishedDropPageOpensTheSplash() {
        // Only the main activity is used; the second value of the pair is ignored.
        val (main, _) = openMenuTab(graph)
        ContextUtils.navigator(main).navigate(main.destinationFactory.resolve(NavigationParams.DropUserWebPageParams(
            graph.backend.baseUrl + "user/drop", "退会", ScreenStayLog.View.DROP_USER)))
        // Idling the looper commits the navigation's fragment transaction so the page can be
        // found.
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<DropUserWebPageFragment>().single()
        val webView = DataBindingUtil.getBinding<WebViewBindingBase>(page.requireView())!!.webView
        // Passes the completion URL straight to the web view client, as if the page had navigated
        // there.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://live-shop.example/user/drop_completed")
        val deadline = System.currentTimeMillis() + 10_000
        // nextStartedActivity removes each entry it returns, so every start is recorded here in
        // case other activities start before the splash.
        val started = mutableListOf<String?>()
        while (SplashActivity::class.java.name !in started && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2)
            shadowOf(main).nextStartedActivity?.let { started += it.component?.className }
        }
        assertTrue(SplashActivity::class.java.name in started)
        // Checks that the completion toast is the most recent toast shown.
        assertEquals("退会が完了しました", ShadowToast.getTextOfLatestToast())
    }
}
