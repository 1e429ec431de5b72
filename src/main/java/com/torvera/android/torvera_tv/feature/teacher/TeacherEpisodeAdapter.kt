/*
 * Renders a paged list of teacher episodes mixed with title rows in a RecyclerView. Each item's
 * view type is its layout resource id, which onCreateViewHolder maps back to an episode or a title
 * view holder. onBindViewHolder then fills that holder from the item at the same position. Episode
 * rows become an EpisodeCardCommon whose type follows the episode's live state, and tapping a row
 * passes the episode to the handler given to the constructor. EpisodeDiffCallback lets the paging
 * adapter work out which rows changed between data updates.
 */
package com.torvera.android.torvera_tv.feature.teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.binding.item.EpisodeItemBinding
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Episode
import app.binding3.AbstractCountBinding
import app.episode.card.EpisodeCardCommon
import androidx.paging.PagingDataAdapter
import app.ui.setClickListener

/**
 * The handler is only stored in onEpisodeClicked, and it receives the raw Episode, not the card
 * built from it.
 */
class TeacherEpisodeAdapter(handler: (Episode) -> Unit) :
    PagingDataAdapter<EpisodeListItem, RecyclerView.ViewHolder>(
    TeacherEpisodeAdapter.diffCallback
) {

    override fun getItemViewType(position: Int): Int {
        // Returns a layout id rather than a small index, so onCreateViewHolder must switch on the
        // same two ids. Anything else, such as a null paging placeholder, gets the episode layout.
        return when(getItem(position)) {
            is EpisodeListItem.Data -> R.layout.item_program_episode
            is EpisodeListItem.Title -> R.layout.item_teacher_episode_title
            else -> R.layout.item_program_episode
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is EpisodeViewHolder -> {
                val episode = (getItem(position) as EpisodeListItem.Data).episode
                // The order of checks matters: an on-air episode is ON_AIR even if hasNotStarted
                // is also true, and only an episode that is neither becomes ARCHIVE.
                val type = when {
                    episode.isOnAir -> EpisodeCardCommon.EpisodeType.ON_AIR
                    episode.hasNotStarted -> EpisodeCardCommon.EpisodeType.SCHEDULED
                    else -> EpisodeCardCommon.EpisodeType.ARCHIVE
                }

                val episodeCard = EpisodeCardCommon(
                    id = episode.id,
                    title = episode.title,
                    promotionalText = episode.promotionalText,
                    coverImageUrl = episode.coverImageUrl,
                    contentsPermission = episode.contentsPermission,
                    startsAt = episode.startsAt,
                    endsAt = episode.endsAt,
                    episodeType = type,
                    part = episode.part,
                    program = episode.program,
                    teachers = episode.teachers
                )

                holder.binding.apply {
                    setEpisodeCard(episodeCard)
                    // The listener captures this bind's episode, so a tap reports the episode most
                    // recently bound to the row.
                    root.setClickListener { onEpisodeClicked(episode) }
                    // Applies the new card at once instead of on the next frame, so a recycled row
                    // doesn't briefly show the previous episode.
                    executePendingBindings()
                }
            }
            is TitleViewHolder -> {
                val item = (getItem(position) as EpisodeListItem.Title)
                holder.binding.apply {
                    // The title item's resId is handed to the binding as its count.
                    setCount(item.resId)
                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_program_episode -> {
                val binding = EpisodeItemBinding.inflate(layoutInflater, parent, false)
                EpisodeViewHolder(binding)
            }
            R.layout.item_teacher_episode_title -> {
                // Title rows are inflated through DataBindingUtil with the layout id, while
                // episode rows use the generated inflate method.
                val binding = DataBindingUtil.inflate<AbstractCountBinding>(layoutInflater, R.layout.item_teacher_episode_title, parent, false)
                TitleViewHolder(binding)
            }
            else -> {
                // Throws IllegalStateException, reached only if getItemViewType returns a layout
                // this method doesn't handle.
                error("Unknown view type")
            }
        }
    }

    class EpisodeViewHolder(val binding: EpisodeItemBinding) : RecyclerView.ViewHolder(binding.root)
    class TitleViewHolder(val binding: AbstractCountBinding) : RecyclerView.ViewHolder(binding.root)

    private val onEpisodeClicked: (Episode) -> Unit = handler

    companion object {
        /**
         * One stateless callback instance is shared by every adapter.
         */
        private val diffCallback = EpisodeDiffCallback()
    }

    class EpisodeDiffCallback : DiffUtil.ItemCallback<EpisodeListItem>() {
        override fun areItemsTheSame(oldItem: EpisodeListItem, newItem: EpisodeListItem): Boolean {
            // Two items count as the same item only when they are fully equal.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EpisodeListItem, newItem: EpisodeListItem): Boolean {
            return when {
                // A Data item and a Title item never match. Within one kind, Data rows match on
                // episode id and Title rows match on resId.
                oldItem.javaClass != newItem.javaClass -> false
                oldItem is EpisodeListItem.Data && newItem is EpisodeListItem.Data -> {
                    oldItem.episode.id == newItem.episode.id
                }
                oldItem is EpisodeListItem.Title && newItem is EpisodeListItem.Title -> {
                    oldItem.resId == newItem.resId
                }
                else -> false
            }
        }
    }
}
