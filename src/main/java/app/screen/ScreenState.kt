package app.screen

/**
 * Three screen phases, each a singleton object, so identity and equality checks match.
 */
sealed class ScreenState {
   object ContentStateInstance : ScreenState()

   object ErrorStateInstance : ScreenState()

   object LoadingStateInstance : ScreenState()
}
