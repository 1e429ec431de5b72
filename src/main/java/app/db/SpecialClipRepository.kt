/*
 * Storage contract for SpecialClip: paged suspending reads, lookup by id, insert and update.
 */
package app.db

interface SpecialClipRepository {
  suspend fun getClipsPage(currentCount: Int): List<SpecialClip>

  fun getClip(id: Int): SpecialClip?

  fun insert(clip: SpecialClip)

  fun update(clip: SpecialClip)
}
