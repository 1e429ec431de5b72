package com.torvera.android.torvera_tv.feature.search_programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.deeplink.NavigationParams
import ui.AppColors
import ui.ScreenTheme

class SearchProgramsFragment : BaseFragment() {

    private val viewModel: SearchProgramsViewModel by viewModels()

    lateinit var router: SearchProgramsScreen.ProgramRouter

    private val params by lazy {
        // Read lazily, so missing arguments fail on first access rather than at construction.
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS") ?: error("Fragment must have extra.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition lives until the view tree's lifecycle is destroyed, which follows
            // the fragment's view, not the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                val ambientColor = AppColors.ambient
                ScreenTheme {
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
        // Fetches only while no programs are held, so returning to this screen keeps the loaded
        // list.
        if (viewModel.uiState.programs.items.isEmpty()) {
            viewModel.fetchPrograms()
        }
    }
}
