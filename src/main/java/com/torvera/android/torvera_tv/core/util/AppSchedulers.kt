package com.torvera.android.torvera_tv.core.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The schedulers the older (Rx) view models run their work on and hand results back with. */
class AppSchedulers @Inject constructor() {
    fun io(): Scheduler = Schedulers.io()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
