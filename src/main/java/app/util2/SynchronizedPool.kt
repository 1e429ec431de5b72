/*
 * Runs each BoundedPool acquire and release while holding one private lock.
 */
package app.util2

class SynchronizedPool<T : Any>(maxPoolSize: Int) : BoundedPool<T>(maxPoolSize) {
  private val lock = Any()

  override fun acquire(): T? {
    synchronized(lock) { return super.acquire() }
  }

  override fun release(instance: T): Boolean {
    synchronized(lock) { return super.release(instance) }
  }
}
