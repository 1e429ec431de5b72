/*
 * For each neighbouring pair of q_2 items, takes the absolute differences of two numbers read from
 * each item, wraps them in a c_2, folds all of them with h, and returns whether the folded value's
 * e() is below its d().
 */
package geometry

import K0.q_2
import Qc.b_2
import o0.c_2
import kotlin.math.abs

object SpreadChecker {
    @JvmStatic
    fun isClusterTight(items: ArrayList<q_2>): Boolean =
        if (items.size < 2) {
            // Fewer than two items give no neighbouring pair, and reduce would throw on an empty
            // list, so this returns true first.
            true
        } else {
            // Per-axis gaps between neighbouring items, folded into a single value.
            val combinedSpread: c_2 =
                items.zipWithNext().map { (first, second) ->
                    c_2(
                        b_2.a(
                            abs((first.e().a().d() - second.e().a().d())),
                            abs((first.e().a().e() - second.e().a().e()))
                        )
                    )
                }
                    .reduce { acc, next -> acc.h(next) }

            combinedSpread.e() < combinedSpread.d()
        }
}
