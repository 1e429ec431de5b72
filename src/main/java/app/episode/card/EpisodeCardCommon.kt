/*
 * Holds the display data for one episode card and derives flags and labels from it once, when the
 * card is built. EpisodeType sets the airing flag, and Plan sets isFree.
 */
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
   * True for ON_AIR and SCHEDULED, and false for ENDED and ARCHIVE.
   */
  val isOnAirOrScheduled = episodeType == EpisodeType.ON_AIR || episodeType == EpisodeType.SCHEDULED
  /**
   * A non-null teachers list may be empty.
   * A null or empty list yields null here.
   */
  val firstTeacherName = teachers?.firstOrNull()?.name
  val firstTeacherThumbnailUrl = teachers?.firstOrNull()?.profileImageUrl
  val programTitle = program?.fullTitle
  /**
   * Body properties such as these are not constructor parameters, so equals, hashCode and copy
   * ignore them, and copy recomputes them from the new values.
   */
  val isFree = contentsPermission == Plan.FREEMIUM || contentsPermission == Plan.GOLD_SUBSCRIPTION

  enum class EpisodeType {
    ON_AIR, SCHEDULED, ENDED, ARCHIVE
  }
}
