/*
 * Runs a request through the loader's interceptors as a two-state coroutine body. State 0 builds a
 * RealInterceptorChain starting at index 0 and calls proceed, and state 1 returns the value
 * delivered when that suspended call resumes. create copies the constructor values into a fresh
 * instance, and invoke makes one and starts it with a Unit result.
 */
package imageloader

import android.graphics.Bitmap
import app.intercept.RealInterceptorChain
import app.request2.ImageRequest
import app.size.SizeResolver
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ExecuteMainResultAction(
    private val request: ImageRequest,
    private val loader: RealImageLoader,
    private val sizeResolver: SizeResolver,
    private val target: NeutralButtonListener?,
    private val bitmap: Bitmap?,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ExecuteMainResultAction(request, loader, sizeResolver, target, bitmap, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ExecuteMainResultAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        return when (this@ExecuteMainResultAction.label) {
            0 -> {
                // Rethrows when the start value is a failure, so no chain is built in that case.
                result.getOrThrow()
                val interceptors = this.loader.interceptors
                // Only whether a bitmap exists reaches the chain, not the bitmap itself.
                val hasBitmap = this.bitmap != null
                val sizeResolver = this.sizeResolver
                val target = this.target
                val request = this.request
                val interceptorChain = RealInterceptorChain(
                    request,
                    interceptors,
                    0,
                    request,
                    sizeResolver,
                    target,
                    hasBitmap
                )
                // label is set before proceed so that, if proceed suspends, the resume lands in
                // state 1 instead of building a second chain.
                this.label = 1
                val proceedResult = interceptorChain.proceed(request, this)
                if (proceedResult == coroutine_suspended) {
                    return coroutine_suspended
                }
                proceedResult
            }
            // The value of proceed arrives here through resume; getOrThrow rethrows its failure or
            // returns it as this body's result.
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
