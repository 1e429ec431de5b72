/*
 * Wraps the Twitter login content in a Surface that applies the caller's modifier and background
 * color.
 */
package app.login.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.torvera.android.torvera_tv.feature.login.twitter_login.TwitterLoginActivity

/** Twitter Login Layout */
@Composable
fun TwitterLoginLayout(
    modifier: Modifier,
    containerColor: Color,
    activity: TwitterLoginActivity
) {
    Surface(
        modifier = modifier,
        color = containerColor
    ) {
        // The activity is passed through unchanged so the content can bind its callbacks.
        TwitterLoginContent(activity)
    }
}
