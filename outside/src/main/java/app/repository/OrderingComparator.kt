package app.repository

import java.util.Comparator
import ranking.RankedItem
import shop.LiveContent.Digest.DigestData

/**
 * Comparator whose ordering depends on [kind]:
 * kind 0 orders DigestData by descending startAt,
 * any other kind orders RankedItem by ascending rank.
 */
class OrderingComparator(val kind: Int) : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int =
        when (kind) {
            // Arguments are swapped so the later startAt sorts first.
            0 -> compareValues((p1 as DigestData).startAt, (p0 as DigestData).startAt)
            else -> {
                val v1 = p0 as RankedItem
                val v2 = p1 as RankedItem
                // Ranks 3 and 5 give -2, so rank 3 sorts first.
                v1.rank.minus(v2.rank)
            }
        }
}
