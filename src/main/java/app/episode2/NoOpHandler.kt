package app.episode2

/**
 * Single shared instance, so every use refers to the same object.
 */
object NoOpHandler : (Any?) -> Any? {
    // Ignores its argument and always yields null.
    override fun invoke(value: Any?): Any? = null
}
