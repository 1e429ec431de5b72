package api.episode

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.episode.rx.UserCountSubscription

object EpisodeCountAdapter : b_2<UserCountSubscription.OnPutUser> {
  /**
   * Order matters: the read loop maps index 0 to episodeId and 1 to totalCount.
   */
  val RESPONSE_NAMES = listOf("episodeId", "totalCount")

  override fun a(writer: f_2, customScalarAdapters: o_2, `value`: UserCountSubscription.OnPutUser) {
    writer.v("episodeId")
    d_2.b.a(writer, customScalarAdapters, `value`.episodeId)
    writer.v("totalCount")
    d_2.b.a(writer, customScalarAdapters, `value`.totalCount)
  }

  override fun b(reader: e_2, customScalarAdapters: o_2): UserCountSubscription.OnPutUser {
    var episodeId: Int? = null
    var totalCount: Int? = null

    loop@ while (true) {
      // Any result other than 0 or 1 ends the loop.
      when (reader.n1(RESPONSE_NAMES)) {
        0 -> episodeId = d_2.b.b(reader, customScalarAdapters)
        1 -> totalCount = d_2.b.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Throws NullPointerException if either field was never read before the loop ended.
    return UserCountSubscription.OnPutUser(
      episodeId!!,
      totalCount!!
    )
  }
}
