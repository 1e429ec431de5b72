package app.di

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Hands a Kotlin function to RxJava as its Function: the realtime streams' retry handlers map each
 * error through it to the stream that triggers the next attempt.
 */
class ErrorFlowWrapper(private val function: Function1<Throwable, Flowable<*>>) : Function<Throwable, Publisher<*>> {
    override fun apply(error: Throwable): Publisher<*> = function.invoke(error)
}
