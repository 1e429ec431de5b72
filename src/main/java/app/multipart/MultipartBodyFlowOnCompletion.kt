package app.multipart

import okhttp3.MultipartBody
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

/** Runs when the multipart body flow completes: closes the current reader, ignoring any failure. */
internal suspend fun FlowCollector<MultipartBody.Part?>.multipartBodyFlowOnCompletion(
    readerRef: AtomicReference<MultipartReader?>,
    cause: Throwable?
) {
    // Any failure from closing is swallowed so it does not escape the completion handler; a null
    // reader does nothing.
    runCatching {
        readerRef.get()?.close()
    }
}
