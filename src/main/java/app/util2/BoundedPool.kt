/*
 * Fixed-capacity object pool kept as a stack in an array: acquire takes the most recently released
 * instance and clears its slot, release pushes onto the top.
 */
package app.util2

import androidx.core.util.Pools

open class BoundedPool<T : Any>(maxPoolSize: Int) : Pools.Pool<T> {
  private val pool: Array<Any?>
  private var size = 0

  init {
    require(maxPoolSize > 0) { "The max pool size must be > 0" }
    pool = arrayOfNulls(maxPoolSize)
  }

  override fun acquire(): T? {
    if (size > 0) {
      val lastPooledIndex = size - 1
      val instance = pool[lastPooledIndex]
      @Suppress("UNCHECKED_CAST")
      val result = instance as T
      pool[lastPooledIndex] = null
      size--
      return result
    }
    return null
  }

  override fun release(instance: T): Boolean {
    // Releasing an instance already pooled throws IllegalStateException.
    for (i in 0 until size) {
      if (pool[i] === instance) {
        throw IllegalStateException("Already in the pool!")
      }
    }
    if (size < pool.size) {
      pool[size] = instance
      size++
      return true
    }
    // When full, the instance is not kept.
    return false
  }
}
