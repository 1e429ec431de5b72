/*
 * Runs one of three behaviours chosen by kind, taking the objects it needs from target and source
 * and casting them at call time. Kind 0 takes a LoadResult and, holding the lock read from the
 * target, passes the TypefaceRequest in source to one of two target calls depending on
 * isCacheable. Kind 1 reads the input as an index into the source list and applies the target
 * function to that element. Any other kind reads the input as an optional Throwable and passes a
 * cancellation, that error or the source's value to the target's future.
 */
package app.font

import A3.C_2
import E0.H_2
import df.M_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Function shared by several callbacks; [kind] selects which one runs.
 */
class FontRequestCallback(
    val kind: Int,
    val target: Any?,
    val source: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Only kind 1 returns a real value, the target function's result; the others return Unit, and
     * objects of the wrong runtime type fail with ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Keeps cacheable results in the cache and drops the others.
                val result = input as LoadResult
                val cache = target as H_2
                val lock = cache.a as C_2
                val request = source as TypefaceRequest
                synchronized(lock) {
                    if (result.isCacheable()) {
                        (cache.b as Q0.b_2<TypefaceRequest, LoadResult>).b(request, result)
                    } else {
                        (cache.b as Q0.b_2<TypefaceRequest, LoadResult>).c(request)
                    }
                }
                return Unit
            }
            1 -> {
                // Passes the list item at the given index on to the function.
                val index = (input as Number).toInt()
                // toInt truncates, so a Number of 2.7 reads element 2; an index outside the list
                // throws IndexOutOfBoundsException.
                val item = (source as List<*>)[index]
                return (target as (Any?) -> Any?).invoke(item)
            }
            else -> {
                // Completes the future with the outcome of the deferred.
                val cause = input as Throwable?
                val completer = target as f1.b_2<Any?>
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        // The target's references a, b and c are cleared only when this call
                        // returns true; otherwise they stay, though d is already set.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.o(cause)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    val resultValue = (source as M_2<*>).u()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.n(resultValue)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                return Unit
            }
        }
    }
}
