package com.torvera.android.torvera_tv.feature.teacher

import android.os.Looper
import app.repository.TeacherRepository
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D5: the teacher detail screen's ViewModel, made by its factory as the activity does, loads the teacher. */
@RunWith(RobolectricTestRunner::class)
class TeacherDetailViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun loadsTheTeacherFromTheBackend() {
        val assisted = object : TeacherDetailViewModel.TeacherDetailViewModelAssistedFactory {
            override fun create(param: TeacherDetailViewModel.TeacherDetailParam) =
                TeacherDetailViewModel(TeacherRepository(graph.api), param)
        }
        val viewModel = TeacherDetailViewModelFactory(assisted, TeacherDetailViewModel.TeacherDetailParam(2, 2))
            .create(TeacherDetailViewModel::class.java)
        viewModel.isLoading.observeForever { }
        viewModel.hasError.observeForever { }

        viewModel.getTeacher()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.isLoading.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }

        assertEquals("Sara Ito", viewModel.teacher.value?.name)
        assertFalse(viewModel.hasError.value!!)
    }
}
