package app.binding.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.episode.card.EpisodeCardCommon
import app.ui.loadImage
import app.ui.setFormattedDate
import com.torvera.android.torvera_tv.R

/**
 * An episode card row (layout item_program_episode): cover image, program title, episode title and
 * start time of [episode], as a program's and a teacher's episode lists bind it; the layout has no
 * generated binding class.
 */
class EpisodeItemBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    /** The whole row; the lists put their click listener on it. */
    val episodeItem: View = root
    private val coverImage: ImageView = root.findViewById(R.id.episode_cover_image)
    private val programTitle: TextView = root.findViewById(R.id.episode_program_title)
    private val title: TextView = root.findViewById(R.id.episode_title)
    private val startsAt: TextView = root.findViewById(R.id.episode_starts_at)
    private var dirty = true

    var episode: EpisodeCardCommon? = null
        set(value) {
            field = value
            dirty = true
            requestRebind()
        }

    fun setEpisodeCard(card: EpisodeCardCommon?) {
        episode = card
    }

    override fun executeBindings() {
        dirty = false
        val card = episode
        coverImage.loadImage(card?.coverImageUrl, null)
        programTitle.text = card?.programTitle
        title.text = card?.title
        startsAt.setFormattedDate(card?.startsAt, null)
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EpisodeItemBinding =
            EpisodeItemBinding(inflater.inflate(R.layout.item_program_episode, parent, false).also {
                if (attachToParent) parent?.addView(it)
            })
    }
}
