package core

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics2.MenuEvent
import app.analytics2.MenuEvent.MenuEventLabel
import app.menu.listeners.FetchPlatinumMembershipMypageUrlCoroutine
import app.menu.listeners.MenuViewModel
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment
import com.torvera.puree.Puree
import kotlinx.coroutines.launch

/**
 * The menu's platinum "my page" row: logs the tap, shows the row's spinner and fetches the signed-in
 * URL of the my page, which the menu opens in the browser (MenuFragment observes platinumMembershipUrl).
 */
class MembershipMypageListener(private val fragment: MenuFragment) : () -> Unit {

    override fun invoke() {
        Puree.send(MenuEvent(MenuEventLabel.TAP_PLATINUM_MEMBERSHIP_MYPAGE))
        val viewModel = ViewModelProvider(fragment)[MenuViewModel::class.java]
        viewModel.isPlatinumMembershipLoading.value = true
        viewModel.viewModelScope.launch { FetchPlatinumMembershipMypageUrlCoroutine(viewModel)() }
    }
}
