/*
 * Wraps a Request as the queued variant of RequestState.
 */
package app.request

import app.api.CartViewModel
import app.api.Request

class QueuedRequest<D : CartViewModel.RequestData>(val request: Request<D>) : RequestState
