/*
 * Abstracts the RxJava schedulers used for main-thread delivery and IO work.
 */
package app.common

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun getMainScheduler(): Scheduler
    fun getIoScheduler(): Scheduler
}
