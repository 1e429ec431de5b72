/*
 * Turns the callback-style calls of Android's ad-services MeasurementManager into suspend
 * functions. The abstract class declares the status, source and trigger calls.
 * MeasurementManagerImpl gets the manager from the Context's system services. Each of its calls
 * suspends with suspendCancellableCoroutine and hands the manager a new MeasurementExecutor and an
 * f_2 built from the continuation. The suspended caller resumes only when that continuation is
 * resumed.
 */
package measurement

import C1.f_2
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {

    abstract suspend fun getStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    class MeasurementManagerImpl(context: Context) : MeasurementApi() {
        // getSystemService returns a platform type, and it is assigned to a non-null property, so
        // construction throws if the service is unavailable and it returns null.
        val mMeasurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)
        override suspend fun getStatus(): Int {
            // The Int returned is the value that resumes the continuation handed to f_2; this
            // block only starts the platform request.
            return suspendCancellableCoroutine { continuation ->
                mMeasurementManager.getMeasurementApiStatus(
                    MeasurementExecutor(), f_2(continuation))
            }
        }

        // inputEvent may be null and is passed through unchanged; the function returns Unit once
        // the continuation is resumed.
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Unit> { continuation ->
                mMeasurementManager.registerSource(attributionSource, inputEvent,
                    MeasurementExecutor(), f_2(continuation))
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Unit> { continuation ->
                mMeasurementManager.registerTrigger(trigger,
                    MeasurementExecutor(), f_2(continuation))
            }
        }

        suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
            return suspendCancellableCoroutine<Unit> {
                DeletionRequestCompat.create()
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
        }

        suspend fun registerWebSource(
            request: WebSourceRegistrationRequest) {
            return suspendCancellableCoroutine<Unit> {
                WebSourceRequestCompat.create()
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
            return suspendCancellableCoroutine<Unit> {
                WebTriggerRequestCompat.create()
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
