package com.torvera.android.torvera_tv.core.util

/** The older screens' one-shot LiveData: the current generation's SingleEventLiveData. */
typealias SingleLiveEvent<T> = app.common.SingleEventLiveData<T>
