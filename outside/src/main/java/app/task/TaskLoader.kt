/*
 * Contract for loaders that turn a Request<D> into a Flow of StateResultPair<D>, plus a dispose
 * call.
 */
package app.task

import app.flow.Flow
import app.request.CartViewModel
import app.request.Request
import app.request.StateResultPair

interface TaskLoader {
    fun <D: CartViewModel> fetch(request: Request<D>): Flow<StateResultPair<D>>
    fun dispose()
}
