/*
 * Holds a shared loading flag and an action event with no payload, the event typed as
 * SingleEventLiveData.
 */
package com.torvera.android.torvera_tv.appcore.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData as SingleLiveEvent

class MainShareViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val actionEvent = SingleLiveEvent<Unit>()
}
