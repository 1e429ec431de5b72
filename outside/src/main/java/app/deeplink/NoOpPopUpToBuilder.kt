package app.deeplink

/**
 * Empty block; applying it leaves a NavOptionsBuilder unchanged.
 */
val NoOpPopUpToBuilder: NavOptionsBuilder.() -> Unit = { }
