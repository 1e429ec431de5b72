/*
 * Batch callback that turns a completed request into a listener call. An error passes its
 * exception to onFailure. On success, the JSON result is stored in ProfileInfoCache under the
 * access token given at construction and then passed to onSuccess.
 */
package app.ui.tasks2;

import org.json.JSONObject;

import api.RequestBatch;
import api.RequestError;
import api.Response;

public final class AccessTokenCallback implements RequestBatch.Callback {
    public final AccessTokens.Listener callback;
    public final String accessToken;

    public AccessTokenCallback(AccessTokens.Listener callback, String accessToken) {
        this.callback = callback;
        this.accessToken = accessToken;
    }

    @Override
    public final void onBatchCompleted(Response response) {
        RequestError error = response.error;
        if (error != null) {
            this.callback.onFailure(error.exception);
        } else {
            JSONObject result = response.jsonObject;
            // A response with neither an error nor a JSON body throws here, and the listener is
            // not called.
            if (result == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // Cache the result per access token before notifying the listener.
            ProfileInfoCache.infoCache.put(this.accessToken, result);
            this.callback.onSuccess(result);
        }
    }
}
