/*
 * Lets a ViewModelProvider build the teacher view model with a runtime parameter: the provider
 * calls create, which hands the stored parameter to the assisted factory.
 */
package com.torvera.android.torvera_tv.feature.teacher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvera.android.torvera_tv.feature.teacher.TeacherDetailViewModel.TeacherDetailParam
import com.torvera.android.torvera_tv.feature.teacher.TeacherDetailViewModel.TeacherDetailViewModelAssistedFactory

class TeacherDetailViewModelFactory(
    private val assistedFactory: TeacherDetailViewModelAssistedFactory,
    private val param: TeacherDetailParam,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>) = assistedFactory.create(param) as T
}
