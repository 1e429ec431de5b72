/*
 * Shows one episode's details in a two-column grid list and routes the user's actions from that
 * list to other screens, a dialog or the view model. The episode id comes from the fragment
 * arguments. onResume reloads the view model with that id and the cover image size, and observers
 * registered in onViewCreated push the resulting items into the adapter, set the toolbar title and
 * send logs. The adapter gets bound references to the click handlers here. Several handlers read
 * the latest loaded episode detail from the view model and do nothing until it has loaded. The
 * unfavorite dialog and its result observer are paired by a shared tag.
 */
package com.torvera.android.torvera_tv.ui.episode_detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.endpoint.EndpointResolver
import com.torvera.android.torvera_tv.appcore.ui.ec.EcWebPageActivity
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarNavigation
import com.torvera.android.torvera_tv.appcore.ui.util.DialogHelpers
import com.torvera.android.torvera_tv.appcore.ui.util.DialogUtils
import com.torvera.android.torvera_tv.appcore.ui.util.ToastHelper
import com.torvera.android.torvera_tv.appcore.ui.web_page.WebPageActivity
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PanelTapLogs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.RegisterSubscriptionLog.Referrer
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.appcore.util.puree.logs.SubscriptionBannerLog
import com.torvera.android.torvera_tv.core.data.model.SpecialVideo
import com.torvera.android.torvera_tv.core.util.DisplayUtils
import com.torvera.android.torvera_tv.core.util.log.ScreenStayTimer
import com.torvera.android.torvera_tv.databinding.FragmentEpisodeDetailBinding
import com.torvera.android.torvera_tv.teacher.ui.teacher_detail.TeacherDetailActivity
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity
import com.torvera.android.torvera_tv.ui.live.LiveActivity
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaArgs
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaArgs
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EpisodeDetailFragment : Fragment() {

    private lateinit var binding: FragmentEpisodeDetailBinding

    private val viewModel: EpisodeDetailViewModel by viewModels()

    @Inject
    lateinit var endpointResolver: EndpointResolver

    /**
     * Read on first use and then cached, so the arguments are not touched before the fragment is
     * attached. requireArguments throws when no arguments were set, and getInt yields 0 if the key
     * is absent.
     */
    private val episodeIdLazy by lazy { requireArguments().getInt("episode_id") }
    private val episodeId get() = episodeIdLazy
    /**
     * Resolved from resources on first use, which needs an attached context. It is passed to the
     * view model on every reload.
     */
    private val coverImageSizeLazy by lazy { resources.getInteger(R.integer.cover_image_size) }
    private val coverImageSize get() = coverImageSizeLazy

    /**
     * Built when the fragment is constructed, with bound references to this fragment's handlers,
     * so adapter clicks call straight back into the methods below. The arguments are positional
     * and must follow the adapter's constructor order.
     */
    private val adapter = EpisodeDetailAdapter(
        ::onClickedGoldBanner,
        ::onClickedWatchOnAir,
        ::onToggleFavorite,
        ::onClickedTeacher,
        ::onClickedRecipe,
        ::onClickedEndedEpisode,
        ::onClickedEndedEpisodesMore,
        ::onClickedStudioViewLabel,
        ::onClickedContentLabel,
        ::onClickedPlayArchive,
        ::onClickedPlayArchiveContinuation,
        ::onClickedPlaySpecialVideo,
        ::onClickedEc
    )

    /**
     * Opens a new detail activity for the tapped ended episode instead of navigating inside this
     * one.
     */
    private fun onClickedEndedEpisode(episodeId: Int) {
        val intent = EpisodeDetailActivity.createIntent(requireContext(), episodeId)
        startActivity(intent)
    }

    /**
     * Returns without action when the detail, its episode or that episode's program has not
     * loaded. Otherwise it opens DortaZaActivity for the program, with its arguments passed as
     * extras.
     */
    private fun onClickedEndedEpisodesMore() {
        val episodeDetail = viewModel.episodeDetail.value ?: return
        val episode = episodeDetail.episodeOrNull ?: return
        val program = episode.program ?: return
        val args = DortaZaArgs(
            program.id,
            program.title,
            true
        )
        val intent = Intent(requireContext(), DortaZaActivity::class.java)
        intent.putExtras(args.toBundle())
        startActivity(intent)
    }

    /**
     * The current episode id travels with the referrer into LanvaTiaActivity.
     */
    private fun onClickedGoldBanner(referrer: Referrer) {
        val args = LanvaTiaArgs(referrer, episodeId)
        val intent = LanvaTiaActivity.createIntent(requireContext(), args)
        startActivity(intent)
    }

    /**
     * With isSuper the tap navigates within this graph to the episode destination and sends no
     * log. Otherwise it logs the tap with the flag true and starts playback from the beginning.
     */
    private fun onClickedPlayArchive(isSuper: Boolean) {
        val episodeDetail = viewModel.episodeDetail.value ?: return
        val episode = episodeDetail.episode
        if (isSuper) {
            navigateToEpisode(episode.id)
        } else {
            Puree.send(PanelTapLogs.playArchive(episode.id, true, episode.status))
            val intent = DordeRaMovieActivity.createIntent(requireContext(), episode.id)
            startActivity(intent)
        }
    }

    private fun onClickedPlayArchiveContinuation(isSuper: Boolean) {
        val episodeDetail = viewModel.episodeDetail.value ?: return
        val episode = episodeDetail.episode
        if (isSuper) {
            navigateToEpisode(episode.id)
        } else {
            // Same log as a fresh start, but with the flag false.
            Puree.send(PanelTapLogs.playArchive(episode.id, false, episode.status))
            // Resumes from the stored state. With no state the player starts at movie index 0 and
            // position 0, while a state of index 1 at position 42000 is passed on as 1 and 42000.
            val playbackState = viewModel.playbackState.value
            val intent = DordeRaMovieActivity.createIntent(
                requireContext(),
                episode.id,
                playbackState?.movieIndex ?: 0,
                playbackState?.playbackPosition ?: 0
            )
            startActivity(intent)
        }
    }

    private fun onClickedPlaySpecialVideo(video: SpecialVideo, isSuper: Boolean) {
        val episodeDetail = viewModel.episodeDetail.value ?: return
        val episode = episodeDetail.episode
        // A video without a movie URL opens the in-graph special video destination instead of the
        // player.
        if (video.movieUrl == null) {
            val direction = EpisodeDetailDirections.toSpecialVideo(episode.id, video.id)
            findNavController().navigate(direction)
        } else {
            Puree.send(PanelTapLogs.playSpecialVideo(episode.id, video.id))
            // Starts the player at movie index 0 and position 0, and passes the special video's
            // id.
            val intent = DordeRaMovieActivity.createIntent(
                requireContext(),
                episode.id,
                0,
                0L,
                video.id
            )
            startActivity(intent)
        }
    }

    private fun onClickedRecipe(recipeId: Int) {
        val episode = viewModel.episodeDetail.value?.episodeOrNull ?: return
        val recipes = episode.recipes ?: return
        // first throws NoSuchElementException if no recipe has the tapped id. A null recipe list
        // returns quietly.
        val recipe = recipes.first { it.id == recipeId }
        val direction = EpisodeDetailDirections.toRecipe(recipe)
        findNavController().navigate(direction)
    }

    private fun onClickedStudioViewLabel(isSubscriber: Boolean) {
        openLanvaTiaOrWebPage(
            isSubscriber,
            R.string.common_register_gold_web_page_url_for_studio_view,
            Referrer.STUDIO_VIEW_EPISODE_DETAIL
        )
    }

    private fun onClickedTeacher() {
        // Only the first listed teacher is opened. No teachers, or no loaded episode, means no
        // action.
        val teachers = viewModel.episodeDetail.value?.episode?.teachers ?: return
        val teacher = teachers.firstOrNull() ?: return
        val intent = TeacherDetailActivity.createIntent(requireContext(), teacher.id, teacher.name)
        startActivity(intent)
    }

    private fun onClickedWatchOnAir() {
        val episode = viewModel.episodeDetail.value?.episode ?: return
        Puree.send(PanelTapLogs.watchOnAir(episode.id))
        val intent = LiveActivity.createIntent(requireContext(), episode.id)
        startActivity(intent)
    }

    private fun shareEpisode() {
        val episode = viewModel.episodeDetail.value?.episode ?: return
        val url = episode.shareUrl ?: ""
        ToastHelper.share(requireContext(), url)
    }

    private fun onToggleFavorite() {
        // The tap is logged before the state check, so it is logged even when the subscription
        // state is still null and nothing else happens.
        Puree.send(PanelTapLogs.toggleFavorite(episodeId))
        val isSubscribed = viewModel.isSubscribed.value ?: return
        // Removing a favorite needs confirmation through a dialog whose result is handled in
        // observeUnfavoriteDialog. Adding one toggles at once.
        if (isSubscribed) {
            DialogUtils.showDialog(
                fragment = this,
                tag = "unsubscribe",
                title = getString(R.string.episode_detail_un_favorite_dialog_title),
                message = getString(R.string.episode_detail_un_favorite_dialog_message),
                positiveButton = getString(R.string.common_ok),
                negativeButton = getString(R.string.common_cancel)
            )
        } else {
            viewModel.toggleSubscription()
        }
    }

    private fun observeUnfavoriteDialog() {
        // Listens on the parent fragment manager for the result of the dialog tagged
        // "unsubscribe", which must match the tag used in onToggleFavorite. Only a positive answer
        // toggles, and the listener lives as long as the view.
        DialogHelpers.observeResult(
            viewLifecycleOwner,
            parentFragmentManager,
            "unsubscribe"
        ) { result ->
            if (result == DialogHelpers.Result.POSITIVE) {
                viewModel.toggleSubscription()
            }
        }
    }

    private fun navigateToEpisode(episodeId: Int) {
        val direction = EpisodeDetailDirections.toEpisode(episodeId)
        findNavController().navigate(direction)
    }

    private fun openLanvaTiaOrWebPage(
        isSubscriber: Boolean,
        urlStringId: Int,
        referrer: Referrer
    ) {
        // Subscribers get LanvaTiaActivity with the URL resource id and the episode id, or 0 if no
        // episode has loaded. Others get a web page whose URL is that string resource formatted
        // with the web page base URL.
        val intent = if (isSubscriber) {
            val id = viewModel.episodeDetail.value?.episodeOrNull?.id ?: 0
            val args = LanvaTiaArgs(referrer, id, urlStringId = urlStringId)
            LanvaTiaActivity.createIntent(requireContext(), args)
        } else {
            val url = getString(urlStringId, endpointResolver.webPageBaseUrl(), "")
            val title = getString(R.string.register_gold_text)
            WebPageActivity.newIntent(requireContext(), title, url, ScreenStayLog.View.EPISODE_DETAIL)
        }
        startActivity(intent)
    }

    private fun onClickedContentLabel(isSubscriber: Boolean) {
        openLanvaTiaOrWebPage(
            isSubscriber,
            R.string.common_register_gold_web_page_url,
            Referrer.EPISODE_DETAIL_SPECIAL_TIME
        )
    }

    private fun onClickedEc() {
        Puree.send(PanelTapLogs.openEc(episodeId))
        // The shop page opens only when ecProductUrl emits, in the observer set up in
        // onViewCreated.
        viewModel.loadEcProductUrl(episodeId)
    }

    /**
     * Only called because setHasOptionsMenu is set in onViewCreated; adds the share item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.episode_detail, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEpisodeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reloads the detail using the cached id and cover size. It also runs on every resume.
     */
    fun refreshEpisode() {
        viewModel.loadEpisodeDetail(episodeId, coverImageSize)
    }

    /**
     * Share is consumed here; other items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                shareEpisode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reloading on each resume refreshes the data after returning from the player or other screens
     * opened from here.
     */
    override fun onResume() {
        super.onResume()
        refreshEpisode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Gives the layout access to this fragment alongside the view model, with bindings scoped
        // to the view lifecycle.
        binding.fragment = this

        k.a.a.a("episodeId: $episodeId")

        val toolbarNavigation = (requireActivity() as ToolbarNavigation)
        // The title stays empty until the episode detail observer sets it. The cast throws if the
        // host activity does not implement ToolbarNavigation.
        toolbarNavigation.setupToolbar(binding.toolbar, "")

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items inside the adapter's grid range take one column; all others span both.
            override fun getSpanSize(position: Int): Int {
                val start = adapter.gridStartPosition
                val end = adapter.gridEndPosition
                // With a grid range of 3 to 6, position 4 takes one column, while positions 2 and
                // 7 span both.
                return if (start > position || end < position) 2 else 1
            }
        }

        binding.recyclerEpisode.layoutManager = gridLayoutManager
        // 16dp converted to pixels, for example 32 at a density of 2, passed with the span count
        // 2.
        val offset = DisplayUtils.dpToPx(requireContext(), 16f).toInt()
        binding.recyclerEpisode.addItemDecoration(GridSpacingItemDecoration(2, offset))
        // With no animator, list updates from submitList appear without animated transitions.
        binding.recyclerEpisode.itemAnimator = null
        binding.recyclerEpisode.adapter = adapter

        viewModel.episodeDetailItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        viewModel.episodeDetail.observe(viewLifecycleOwner) { episodeDetail ->
            val episode = episodeDetail.episode
            // Formats the part and title into the toolbar title once the detail arrives, replacing
            // the empty title set above.
            val title = getString(R.string.common_episode_title, episode.part, episode.title)
            val toolbarNavigation = (requireActivity() as ToolbarNavigation)
            toolbarNavigation.setupToolbar(binding.toolbar, title)
        }

        // Playback state is observed here only for logging. The handlers read its latest value
        // directly.
        viewModel.playbackState.observe(viewLifecycleOwner, ValueLogObserver)

        // Tied to the view lifecycle. The callback sends the measured staying time together with
        // the episode id.
        viewLifecycleOwner.lifecycle.addObserver(
            ScreenStayTimer(
                { stayingTime ->
                    Puree.send(ScreenStayLog(ScreenStayLog.View.EPISODE_DETAIL, stayingTime, episodeId))
                },
                ScreenStayLog.View.EPISODE_DETAIL.value
            )
        )

        // Each flag is checked separately, so one emission can send up to four impression logs. A
        // null banner sends none.
        viewModel.goldSubscribeBanner.observe(viewLifecycleOwner) {
            if (it?.showsTopBanner == true) {
                val log = SubscriptionBannerLog(SubscriptionBannerLog.View.EPISODE_DETAIL_TOP, episodeId)
                Puree.send(log)
            }
            if (it?.showsRecipeBanner == true) {
                val log = SubscriptionBannerLog(SubscriptionBannerLog.View.EPISODE_DETAIL_RECIPE, episodeId)
                Puree.send(log)
            }
            if (it?.showsStudioViewBanner == true) {
                val log = SubscriptionBannerLog(SubscriptionBannerLog.View.STUDIO_VIEW_EPISODE_DETAIL, episodeId)
                Puree.send(log)
            }
            if (it?.showsSpecialTimeBanner == true) {
                val log = SubscriptionBannerLog(SubscriptionBannerLog.View.EPISODE_DETAIL_SPECIAL_TIME, episodeId)
                Puree.send(log)
            }
        }

        // Second half of onClickedEc: the URL loaded by the view model arrives here and opens the
        // shop page.
        viewModel.ecProductUrl.observe(viewLifecycleOwner) { productUrl ->
            val intent = EcWebPageActivity.newIntent(requireContext(), productUrl)
            startActivity(intent)
        }

        // An emission here only shows the EC URL error toast. No navigation happens.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.common_error_ec_url, Toast.LENGTH_SHORT).show()
        }

        observeUnfavoriteDialog()
    }
}
