/*
 * Rows of an episode list: either one episode, or a section heading named by a string resource.
 */
package com.torvera.android.torvera_tv.feature.teacher

import androidx.annotation.StringRes
import com.torvera.android.torvera_tv.core.data.model.Episode

sealed class EpisodeListItem {
    data class Data(val episode: Episode) : EpisodeListItem()
    data class Title(@StringRes val resId: Int) : EpisodeListItem()
}
