/*
 * Wraps a Request as the pending variant of RequestState.
 */
package app.request

import app.api.CartViewModel
import app.api.Request

class PendingRequest<D : CartViewModel.RequestData>(val request: Request<D>) : RequestState
