package app.util2

import android.util.LongSparseArray

/** An iterator over keys in a `LongSparseArray`. */
class LongSparseArrayKeyIterator(private val array: LongSparseArray<*>) : LongIterator() {
  private var index = 0

  /**
   * Keys come out in index order, and LongSparseArray keeps its keys sorted ascending.
   */
  override fun nextLong(): Long = array.keyAt(index++)

  override fun hasNext(): Boolean = index < array.size()
}
