package app.text.layout

/**
 * 默认的 LayoutFactory 实例。
 */
object LayoutFactoryHolder {
    /**
     * A single shared instance. StaticLayoutFactory has no fields, so callers can share it.
     */
    val INSTANCE: StaticLayoutFactory = StaticLayoutFactory()
}
