/*
 * Shows one teacher's detail screen: a header row for the teacher above a paged episode list with
 * a retry footer, all in one RecyclerView joined by a ConcatAdapter. The view model is built from
 * the teacher id from the intent and the column count from resources. Its teacher LiveData fills
 * the header adapter, and its paging flow fills the episode controller. The controller's refresh
 * load state is fed back into the view model. Each duration the lifecycle timer reports is sent as
 * a stay log for this teacher.
 */
package com.torvera.android.torvera_tv.teacher.ui.teacher_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvera.android.torvera_tv.appcore.ui.paging.RetryFooterItem
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.android.torvera_tv.teacher.R
import com.torvera.android.torvera_tv.teacher.databinding.TeacherDetailBinding
import com.torvera.puree.Puree
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

class TeacherDetailActivity : BaseTeacherDetailActivity() {

    @Inject
    lateinit var assistedFactory: TeacherDetailViewModel.AssistedFactory

    /**
     * A missing extra falls back to 0, which is passed unchanged to the view model and the stay
     * log.
     */
    private val teacherId by lazy { intent.getIntExtra(EXTRA_TEACHER_ID, 0) }
    /**
     * Read lazily, so a missing name throws IllegalArgumentException only when onCreate sets the
     * toolbar title.
     */
    private val teacherName by lazy { intent.getStringExtra(EXTRA_TEACHER_NAME) ?: throw IllegalArgumentException("teacher name is not set") }
    /**
     * Comes from resources, so it can vary by configuration, and it is handed to the view model
     * inside Params.
     */
    private val columnCount: Int by lazy { resources.getInteger(R.integer.column_count) }

    private val adapter = TeacherDetailAdapter()
    private val episodeController = EpisodeController { episode ->
        onEpisodeClicked(episode)
    }
    private lateinit var binding: TeacherDetailBinding

    /**
     * The factory lambda reads teacherId, columnCount and assistedFactory on first access, so
     * assistedFactory must already be injected when viewModel is first used.
     */
    private val viewModel: TeacherDetailViewModel by viewModels {
        TeacherDetailViewModel.provideFactory(assistedFactory, TeacherDetailViewModel.Params(teacherId, columnCount))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // handler is set to this activity, so the layout's bindings can reach its public methods.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_detail)
        binding.apply {
            lifecycleOwner = this@TeacherDetailActivity
            viewModel = this@TeacherDetailActivity.viewModel
            handler = this@TeacherDetailActivity
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = teacherName
            setDisplayHomeAsUpEnabled(true)
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.refresh_color)

        // The header adapter comes first so the teacher row sits above the episodes, and the
        // footer gets retryPaging as its retry action.
        val concatAdapter = ConcatAdapter(adapter, episodeController.withLoadStateFooter(RetryFooterItem(::retryPaging)))
        binding.recyclerView.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(this@TeacherDetailActivity)
        }

        viewModel.teacher.observe(this) {
            // 先生は単品なのでitemだけ含めたリストを作り直す
            adapter.setItems(listOf(it))
        }
        // collectLatest cancels an older PagingData submission as soon as a newer one arrives.
        lifecycleScope.launch {
            viewModel.pagingData.collectLatest {
                episodeController.submitData(it)
            }
        }
        lifecycleScope.launch {
            episodeController.loadStateFlow.collectLatest { state ->
                // We don't interested in append and prepend state, so just monitor refresh state
                this@TeacherDetailActivity.viewModel.setRefreshState(state.refresh)
            }
        }
        // Called only after the observers and collectors above are in place.
        viewModel.reload()
        lifecycle.addObserver(
            ScreenStayTimer(
                { duration ->
                    Puree.send(
                        ScreenStayLog(
                            view = ScreenStayLog.View.TEACHER_DETAIL,
                            teacherId = teacherId,
                            screenStayDuration = duration
                        )
                    )
                },
                ScreenStayLog.View.TEACHER_DETAIL.value
            )
        )
    }

    /**
     * Reloads through the view model, then retries only the loads that failed.
     */
    fun refreshEpisodes() {
        viewModel.reload()
        episodeController.retry()
    }

    /**
     * Reloads through the view model, then pages the episodes again from the start instead of
     * retrying.
     */
    fun refreshPagingData() {
        viewModel.reload()
        episodeController.refresh()
    }

    private fun onEpisodeClicked(episode: Episode) {
        // The target class is looked up by name at runtime, so Class.forName throws
        // ClassNotFoundException if the running app lacks it.
        val intent = Intent(this@TeacherDetailActivity, Class.forName("com.torvera.android.torvera_tv.ui.episode_detail.EpisodeDetailActivity"))
        intent.putExtra(EXTRA_EPISODE_ID, episode.id)
        startActivity(intent)
    }

    private fun retryPaging() {
        episodeController.retry()
    }

    companion object {
        private const val EXTRA_TEACHER_ID = "EXTRA_TEACHER_ID"
        private const val EXTRA_TEACHER_NAME = "EXTRA_TEACHER_NAME"
        private const val EXTRA_EPISODE_ID = "episode_id"

        /**
         * Sets both extras this screen reads, including the name that onCreate requires.
         */
        fun createIntent(context: Context, teacherId: Int, teacherName: String): Intent {
            return Intent(context, TeacherDetailActivity::class.java)
                .putExtra(EXTRA_TEACHER_ID, teacherId)
                .putExtra(EXTRA_TEACHER_NAME, teacherName)
        }
    }
}
