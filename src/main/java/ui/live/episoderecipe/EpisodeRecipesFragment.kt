/*
 * Shows one episode's recipes as a column of card views under a toolbar, backed by an
 * activity-scoped EpisodeRecipeViewModel. onCreateView binds the layout to the view model and the
 * fragment. onViewCreated sets the toolbar, rebuilds the cards on every recipes change, shows a
 * retry dialog for each error message event and starts the first fetch. A result from that dialog
 * repeats the same fetch. onResume logs a show event with the referrer from the navigation
 * arguments.
 */
package ui.live.episoderecipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding2.RecipeCardBinding
import app.binding3.ScreenToolbarBinding
import app.common.ConfigContainer
import app.common.showAlertDialogForFragment
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import dialog.DialogResultListener
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import app.toolbar.ToolbarHost
import app.ui.setClickListener
import com.torvera.android.torvera_tv.core.util.log.RecipeLog
import com.torvera.puree.Puree
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EpisodeRecipesFragment : Hilt_EpisodeRecipesFragment() {

    /**
     * The activity owns this instance, so it outlives this view. When the view is recreated, the
     * last recipes are replayed to the new observer at once.
     */
    val viewModel: EpisodeRecipeViewModel by activityViewModels()

    /**
     * The arguments are read on first access. A missing bundle or key throws
     * IllegalStateException.
     */
    val params: NavigationParams.EpisodeRecipesParams by lazy {
        arguments?.getParcelable<NavigationParams.EpisodeRecipesParams>("KEY_ARGUMENTS")
            ?: throw IllegalStateException("Fragment must have extra.")
    }

    /**
     * This resource integer is passed to the fetch as both the page and the page size.
     */
    val spanCount: Int by lazy {
        resources.getInteger(R.integer.episode_recipe_span_count)
    }

    private lateinit var binding: ScreenToolbarBinding

    @Inject
    lateinit var navigator: ConfigContainer

    @Inject
    lateinit var episodeTracker: DestinationResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_episode_recipe, container, false)
        // The view lifecycle owner lets the bound LiveData stop updating the layout once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarHost)?.setupToolbar(
            toolbar = binding.toolbar,
            title = getString(R.string.screen_episode_recipes)
        )

        viewModel.recipes.observe(viewLifecycleOwner) {
            // Clearing first means each emission replaces the cards instead of appending
            // duplicates; a null list leaves the layout empty.
            binding.contentLayout.removeAllViews()
            it.recipes?.forEach { recipe ->
                binding.contentLayout.run {
                    // The card is inflated without attaching it to the parent and is added
                    // explicitly below.
                    RecipeCardBinding.inflate(
                        LayoutInflater.from(this.context),
                        this,
                        false
                    ).apply {
                        lifecycleOwner = viewLifecycleOwner
                        item = recipe
                        // Each card's listener receives this fragment and its own recipe.
                        root.setClickListener(RecipeClickListener(this@EpisodeRecipesFragment, recipe))
                    }.run {
                        addView(this.root)
                    }
                }
            }

        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            showAlertDialogForFragment(
                requestKey = "ERROR_DIALOG_REQUEST_KEY",
                message = getString(it),
                positiveButton = getString(R.string.retry)
            )
        }
        // Retry loading once the error dialog returns its result
        parentFragmentManager.setFragmentResultListener(
            "ERROR_DIALOG_REQUEST_KEY",
            viewLifecycleOwner,
            DialogResultListener("ERROR_DIALOG_REQUEST_KEY") {
                viewModel.fetchEpisodeRecipes(params.episodeId, spanCount, spanCount)
            }
        )
        // This runs every time the view is created, including on return from the back stack.
        viewModel.fetchEpisodeRecipes(params.episodeId, spanCount, spanCount)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, coming back from another screen logs the show event
        // again.
        Puree.send(
            RecipeLog(
                view = RecipeLog.View.EPISODE_RECIPES,
                event = RecipeLog.Event.SHOW_EPISODE_RECIPES,
                referrer = params.referrer
            )
        )
    }
}
