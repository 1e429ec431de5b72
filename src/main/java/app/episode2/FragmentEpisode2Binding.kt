package app.episode2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.torvera.android.torvera_tv.R

/**
 * The view binding of layout fragment_episode2 (a plain layout, so no data-binding mapper case):
 * the root frame and the ComposeView that EpisodeDetailFragment fills.
 */
class FragmentEpisode2Binding private constructor(
    private val rootView: FrameLayout,
    val composeView: ComposeView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEpisode2Binding {
            val root = inflater.inflate(R.layout.fragment_episode2, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return FragmentEpisode2Binding(root, root.findViewById(R.id.compose_view))
        }
    }
}
