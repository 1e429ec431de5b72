/*
 * Loads the user ID history from the injected data source and exposes it as Compose state. Calling
 * fetchUserIdHistory sets Loading at once. A coroutine in viewModelScope then maps each loaded
 * record to a UserIdHistoryEntity with its userId and firebaseUid, and sets Loaded with that list.
 * Any thrown error is logged and turns the state to Error.
 */
package com.torvera.android.torvera_tv.feature.menu.support

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.torvera.android.torvera_tv.feature.menu.support.UserIdHistoryScreen.UiState
import com.torvera.android.torvera_tv.feature.menu.support.UserIdHistoryScreen.UserIdHistoryEntity
import kotlinx.coroutines.launch
import app.repository.UserIdHistoryDataSource
import timber.log.Timber
import app.screen.ScreenState

@HiltViewModel
class UserIdHistoryViewModel @Inject constructor(
    private val repository: UserIdHistoryDataSource
) : ViewModel() {

    val screenState = mutableStateOf(UiState())

    fun fetchUserIdHistory() {
        // Loading is set before the coroutine starts, so the screen shows it while the load
        // suspends.
        screenState.value = screenState.value.copy(screenState = ScreenState.Loading)
        viewModelScope.launch {
            runCatching {
                val histories = repository.loadUserIdHistories().map {
                    UserIdHistoryEntity(userId = it.userId, firebaseUid = it.firebaseUid)
                }
                // copy keeps the other UiState fields, and an empty source list still yields
                // Loaded with an empty list.
                screenState.value = screenState.value.copy(
                    screenState = ScreenState.Loaded,
                    userIdHistories = histories
                )
            }.onFailure {
                Timber.e(it)
                // The error state is applied from a separate coroutine.
                viewModelScope.launch {
                    screenState.value = screenState.value.copy(screenState = ScreenState.Error)
                }
            }
        }
    }
}
