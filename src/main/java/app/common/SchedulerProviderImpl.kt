/*
 * Returns the Android main-thread scheduler and RxJava's shared IO scheduler; both are
 * library-wide instances, not new ones per call.
 */
package app.common

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProviderImpl : SchedulerProvider {
    override fun getMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun getIoScheduler(): Scheduler {
        return Schedulers.io()
    }
}
