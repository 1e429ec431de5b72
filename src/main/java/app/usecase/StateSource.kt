/*
 * Declares a suspending source that supplies the live top page state.
 */
package app.usecase

interface StateSource {
  suspend fun fetchState():app.live.TopPage
}
