/*
 * Defines the user ID history screen's state types, its Compose content and its back-navigation
 * contract. Content draws a top bar whose back icon calls Router.back. Below it,
 * ScreenStateContent decides what to show for the current screenState, and its retry re-runs the
 * view model's fetch. The list reads the histories from the same state value.
 */
package com.torvera.android.torvera_tv.feature.menu.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import support.SupportComposables
import app.screen.ScreenState
import app.screen.ScreenStateContent.StateContent as ScreenStateContent
import app.screen.ThemeColors

object UserIdHistoryScreen {

    /**
     * The defaults describe the screen before any fetch completes: Loading, with no histories.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loading,
        val userIdHistories: List<UserIdHistoryEntity> = emptyList(),
    )

    /**
     * firebaseUid may be null or empty; in either case the list shows only the user ID for that
     * entry.
     */
    data class UserIdHistoryEntity(val userId: Int, val firebaseUid: String?)

    @Composable
    fun Content(
        viewModel: UserIdHistoryViewModel,
        router: Router,
        modifier: Modifier = Modifier,
        onCopy: ((String) -> Unit)? = null
    ) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = SupportComposables.supportButtonLambda,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                navigationIcon = {
                    IconButton(onClick = {
                        router.back()
                    }, content = SupportComposables.backIconLambda)
                },
                backgroundColor = ThemeColors.darkGrey,
            )
            ScreenStateContent(
                viewModel.screenState.value.screenState,
                color = ThemeColors.paleGrey,
                onRetry = { viewModel.fetchUserIdHistory() },
                modifier = modifier.fillMaxSize(),
            ) {
                UserIdHistoryList(
                    viewModel.screenState.value.userIdHistories.toImmutableList(),
                    onCopy = { onCopy?.invoke(it) }
                )
            }
        }
    }

    interface Router {
        fun back()
    }
}
