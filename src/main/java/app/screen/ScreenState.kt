package app.screen

/**
 * Three screen phases, each a singleton object, so identity and equality checks match.
 */
sealed class ScreenState {
   object ContentStateInstance : ScreenState()

   object ErrorStateInstance : ScreenState()

   object LoadingStateInstance : ScreenState()

   /** The names the shop's screens use for the three phases. */
   companion object {
      val Loading: ScreenState get() = LoadingStateInstance
      val Loaded: ScreenState get() = ContentStateInstance
      val Error: ScreenState get() = ErrorStateInstance
   }
}
