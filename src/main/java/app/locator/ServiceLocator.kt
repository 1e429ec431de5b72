package app.locator

/**
 * Where the live repository finds the factory its realtime calls are made through
 * (an app.episode.rx.EpisodeRx).
 */
class ServiceLocator(val rxFactory: Any)
