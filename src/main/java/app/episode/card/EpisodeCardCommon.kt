package app.episode.card

import app.live.Plan
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import java.time.OffsetDateTime

data class EpisodeCardCommon(
  val id: Int,
  val title: String,
  val part: Int,
  val coverImageUrl: String,
  val startsAt: OffsetDateTime,
  val endsAt: OffsetDateTime,
  val contentsPermission: Plan,
  val program: Program?,
  val teachers: List<Teacher>?,
  val planningText: String? = null,
  val promotionalText: String?,
  val episodeType: EpisodeType
) {
  /**
   * ENDED and ARCHIVE both give false.
   */
  val isOnAirOrScheduled = episodeType == EpisodeType.ON_AIR || episodeType == EpisodeType.SCHEDULED
  /**
   * A non-null teachers list must hold at least one entry, because get(0) throws on an empty list.
   * Only a null list yields null here.
   */
  val firstTeacherName = teachers?.get(0)?.name
  val firstTeacherThumbnailUrl = teachers?.get(0)?.profileImageUrl
  val programTitle = program?.fullTitle
  /**
   * Both FREEMIUM and GOLD_SUBSCRIPTION count as free here.
   */
  val isFree = contentsPermission == Plan.FREEMIUM || contentsPermission == Plan.GOLD_SUBSCRIPTION

  enum class EpisodeType {
    ON_AIR, SCHEDULED, ENDED, ARCHIVE
  }
}
