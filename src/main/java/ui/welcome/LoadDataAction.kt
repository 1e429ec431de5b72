/*
 * Click-style callback that runs LoadDataCoroutine in viewModelScope, which cancels it when the
 * view model is cleared.
 */
package ui.welcome

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class LoadDataAction(private val viewModel: WelcomeViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.run {
            viewModelScope.launch {
                LoadDataCoroutine(viewModel)()
            }
        }
    }
}
