package app.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabFragment

/** The Compose screens' contents by route (ComposeMainActivity sets one as its content). */
object ComposeRoutes {
    /** The main route: the app's top page (the top tab), hosted in the composition once per activity. */
    val MAIN: @Composable () -> Unit = {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                FragmentContainerView(context).apply {
                    id = R.id.compose_main_container
                    val fragments = (context as FragmentActivity).supportFragmentManager
                    if (fragments.findFragmentById(id) == null) fragments.commit { add(id, TopTabFragment()) }
                }
            },
        )
    }
}
