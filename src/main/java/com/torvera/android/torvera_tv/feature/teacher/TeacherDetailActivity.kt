/*
 * Shows a teacher's details followed by a paged list of their episodes. It reads the parcelable
 * arguments from the intent and builds the view model with an assisted factory. The list joins a
 * single-item header adapter fed by the teacher LiveData with the paged episode adapter, which has
 * a retry footer. The episode adapter's refresh state is copied back into the view model's loading
 * and error flags. getTeacher runs only after every observer is registered, and tapping an episode
 * opens its detail screen.
 */
package com.torvera.android.torvera_tv.feature.teacher

import app.analytics2.ScreenStayTimer
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import base.ProgressAdapter
import com.torvera.android.torvera_tv.R
import app.analytics2.ComposeUtils
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.AbstractTeacherDetailBinding
import app.deeplink.NavigationParams
import app.footer.RetryFooterAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class TeacherDetailActivity : Hilt_TeacherDetailActivity() {
    /**
     * Lazy because resources are only usable once the activity is attached. The width in pixels
     * that the teacher's and the episodes' images are requested at.
     */
    private val imageWidth by lazy { resources.getInteger(R.integer.teacher_image_width) }

    @Inject
    lateinit var assistedFactory: TeacherDetailViewModel.TeacherDetailViewModelAssistedFactory

    /**
     * The factory reads arguments and imageWidth, so the view model must first be touched after
     * the intent is set. Here that is the binding setup in onCreate.
     */
    val viewModel by viewModels<TeacherDetailViewModel> {
        // The teacher id from the intent and the integer resource width are passed together as the
        // view model's parameter.
        val param = TeacherDetailViewModel.TeacherDetailParam(arguments.teacherId, imageWidth)
        TeacherDetailViewModelFactory(
            assistedFactory,
            param
        )
    }

    private val arguments: NavigationParams.TeacherDetailParams by lazy {
        // A missing extras bundle or a missing "KEY_ARGUMENTS" entry both end in an
        // IllegalStateException on first access.
        intent.extras?.getParcelable<NavigationParams.TeacherDetailParams>("KEY_ARGUMENTS") ?: error("Activity must have extra.")
    }

    /**
     * This adapter holds the teacher header, fed a one-element list whenever the teacher changes.
     */
    private val progressAdapter = ProgressAdapter(ProgressAdapter.DIFF_CALLBACK)
    val episodeAdapter: TeacherEpisodeAdapter = TeacherEpisodeAdapter(::onEpisodeClicked)

    lateinit var binding: AbstractTeacherDetailBinding

    /**
     * Up navigation simply finishes this activity and returns true, so no parent activity is
     * launched.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_detail)
        binding.apply {
            lifecycleOwner = this@TeacherDetailActivity
            // This is the first access to viewModel, so its factory runs here, after the intent is
            // available.
            setViewModel(this@TeacherDetailActivity.viewModel)
            setActivity(this@TeacherDetailActivity)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = arguments.teacherName
            setDisplayHomeAsUpEnabled(true)
        }

        binding.refreshLayout.setColorSchemeResources(R.color.color_primary)

        // The header adapter comes first, so the teacher item sits above the episodes. The footer
        // reacts to the append load state and retries through the episode adapter.
        val adapter = ConcatAdapter(
            progressAdapter,
            episodeAdapter.withLoadStateFooter(RetryFooterAdapter(::retryPaging))
        )
        binding.teacherList.adapter = adapter

        val layoutManager = LinearLayoutManager(this)
        binding.teacherList.layoutManager = layoutManager

        viewModel.teacher.observe(this) {
            progressAdapter.submitList(listOf(it))
        }

        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the latest stream is shown.
            viewModel.episodes.collectLatest {
                episodeAdapter.submitData(it)
            }
        }

        lifecycleScope.launch {
            episodeAdapter.loadStateFlow.collectLatest {
                // Only the refresh state drives these flags; append failures are handled by the
                // retry footer instead.
                viewModel.episodesLoading.value = it.refresh is LoadState.Loading
                viewModel.episodesError.value = it.refresh is LoadState.Error
            }
        }

        // This call is made after the teacher observer is attached, so the first result reaches
        // the header adapter.
        viewModel.getTeacher()

        // The callback sends a ScreenStayLog for the teacher-detail view. Because it is registered
        // as a lifecycle observer, the timer follows this activity's lifecycle.
        val screenStayTimer = ScreenStayTimer({
            val view = ScreenStayLog.View.TEACHER_DETAIL
            val teacherId = arguments.teacherId
            Puree.send(ScreenStayLog(view))
        }, ScreenStayLog.View.TEACHER_DETAIL.label)
        lifecycle.addObserver(screenStayTimer)
    }

    private fun retryPaging() {
        episodeAdapter.retry()
    }

    private fun onEpisodeClicked(episode: Episode) {
        val intent = Intent(this, EpisodeDetailActivity::class.java)
        // The episode id is turned into a global id with the type name "Episode" and passed under
        // the same "KEY_ARGUMENTS" key that this activity reads.
        intent.putExtra("KEY_ARGUMENTS", NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(episode.id, "Episode")))
        startActivity(intent)
    }
}
