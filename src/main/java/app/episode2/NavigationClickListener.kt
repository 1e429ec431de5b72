package app.episode2

import android.view.View
import androidx.activity.ComponentActivity

/**
 * The toolbar's Up arrow of [activity]: goes back, popping the fragment back stack that made the
 * arrow show. EpisodeDetailActivity sets it on its toolbar.
 */
class NavigationClickListener(private val activity: ComponentActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
