/*
 * Holds the state of a suspended LoggingInterceptor.intercept call. When resumed, it records the
 * outcome and calls intercept again with itself as the continuation, so the call continues from
 * where it suspended.
 */
package app.network.logging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.apollographql.apollo3.network.http.LoggingInterceptor", f = "LoggingInterceptor.kt", l = [82, 110], m = "intercept")
internal class LoggingInterceptorContinuation(private val interceptor: LoggingInterceptor, completion: Continuation<Any?>?)
    : ContinuationImpl(completion)
{
    var chain: LoggingInterceptor?= null
    var state: Int= 0
    var savedState: Int= 0
    var result: Any?= null
    var resumeMask: Int= 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this object as already started when intercept runs again.
        this.resumeMask = resumeMask or Integer.MIN_VALUE
        return interceptor.intercept(null, null, this)
    }
}
