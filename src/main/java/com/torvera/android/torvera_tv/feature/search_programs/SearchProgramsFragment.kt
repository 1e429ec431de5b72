/*
 * Hosts the program search screen as a Compose view inside a Fragment. onCreateView builds the
 * router from this fragment and the injected destinationResolver before composing.
 * SearchProgramsContent receives the fragment itself and can reach the router through it. The
 * composition is disposed when the view tree's lifecycle is destroyed. onResume calls
 * fetchPrograms only while the view model holds no programs, so coming back to the screen keeps
 * results that are already loaded.
 */
package com.torvera.android.torvera_tv.feature.search_programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.DestinationResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.deeplink.NavigationParams
import theme.AppColors
import app.screen.AppTheme

@AndroidEntryPoint(Fragment::class)
class SearchProgramsFragment : Hilt_SearchProgramsFragment() {

    /**
     * Hilt injects this before onCreateView uses it to build the router.
     */
    @Inject
    lateinit var destinationResolver: DestinationResolver

    internal val viewModel: SearchProgramsViewModel by viewModels()

    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    lateinit var router: SearchProgramsScreen.ProgramRouter

    private val params by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS") ?: error("Fragment must have extra.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        router = FragmentProgramRouter(this, destinationResolver)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                val ambientColor = AppColors.background
                AppTheme.AppTheme {
                    SearchProgramsContent(ambientColor, fragment = this@SearchProgramsFragment)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.getUiState().programs.data.isEmpty()) {
            viewModel.fetchPrograms()
        }
    }
}
