package app.deeplink

/**
 * Default block; applying it leaves every NavOptionsBuilder field at its initial value.
 */
val NoOpNavOptionsBuilder: NavOptionsBuilder.() -> Unit = { }
