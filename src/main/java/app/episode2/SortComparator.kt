/*
 * Orders teachers by ascending id; buildItems takes the first one.
 */
package app.episode2

import shop.Teacher2 as Teacher
import java.util.Comparator

/**
 * ソートする時に使う
 */
class SortComparator<T> : Comparator<Teacher> {

    override fun compare(p0: Teacher, p1: Teacher): Int {
        return compareValues(
            p0.id,
            p1.id
        )
    }
}
