package com.torvera.android.torvera_tv.feature.search_programs

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The search screen of [fragment] (its view model and router) on a surface of [color].
 */
@Composable
fun SearchProgramsContent(
    color: Color,
    fragment: SearchProgramsFragment,
) {
    Surface(modifier = Modifier, color = color) {
        SearchProgramsScreen.Screen(fragment.viewModel, fragment.router)
    }
}
