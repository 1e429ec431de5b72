package account

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.menu.listeners.FetchAccountInfoUrlCoroutine
import app.menu.listeners.MenuViewModel
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import kotlinx.coroutines.launch

/**
 * The menu's account-info row: shows the row's spinner and fetches the account page URL, which the
 * menu opens in a custom tab (MenuFragment observes accountInfoUrl).
 */
class AccountInfoListener(private val fragment: MenuFragment) : () -> Unit {

    override fun invoke() {
        // The menu's own ViewModel (same owner and factory as MenuFragment's viewModels()).
        val viewModel = ViewModelProvider(fragment)[MenuViewModel::class.java]
        viewModel.isAccountInfoLoading.value = true
        viewModel.viewModelScope.launch { FetchAccountInfoUrlCoroutine(viewModel)() }
    }
}
