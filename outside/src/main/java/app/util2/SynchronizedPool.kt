package app.util2

/**
 * Every take and release runs under one private lock.
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : BoundedPool<T>(maxPoolSize) {
  private val lock = Any()

  override fun b(): T? {
    synchronized(lock) { return super.b() }
  }

  override fun a(instance: T): Boolean {
    synchronized(lock) { return super.a(instance) }
  }
}
