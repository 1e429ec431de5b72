package ui.live.episoderecipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding2.RecipeCardBinding
import app.binding3.ScreenToolbarBinding
import app.common.ConfigContainer
import app.common.showAlertDialogForFragment
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.dialog.DialogResultListener
import app.toolbar.ToolbarHost
import app.ui.setClickListener
import com.torvera.android.torvera_tv.core.util.log.RecipeLog
import com.torvera.puree.Puree

class EpisodeRecipesFragment : BaseEpisodeFragment() {

    /**
     * Scoped to the host activity, so loaded recipes outlive this fragment's view.
     */
    private val viewModel: EpisodeRecipeViewModel by activityViewModels()

    /**
     * Resolved on first use; throws if arguments lack KEY_ARGUMENTS.
     */
    private val params: NavigationParams.EpisodeRecipeParams by lazy {
        arguments?.getParcelable<NavigationParams.EpisodeRecipeParams>("KEY_ARGUMENTS")
            ?: throw IllegalStateException("Fragment must have extra.")
    }

    private val spanCount: Int by lazy {
        resources.getInteger(R.integer.episode_recipe_span_count)
    }

    private lateinit var binding: ScreenToolbarBinding

    lateinit var navigator: ConfigContainer

    lateinit var episodeTracker: DestinationResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenToolbarBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.fragment = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarHost)?.setToolbar(
            toolbar = binding.episodeRecipeToolbar,
            screenName = getString(R.string.screen_episode_recipes)
        )

        // Each emission rebuilds every card; clearing first stops repeated loads from stacking
        // duplicate cards.
        viewModel.recipes.observe(viewLifecycleOwner) {
            binding.recipeViewGroup.removeAllViews()
            it.recipes?.forEach { recipe ->
                binding.recipeViewGroup.run {
                    RecipeCardBinding.inflate(
                        LayoutInflater.from(this.context),
                        this,
                        false
                    ).apply {
                        // Ties the card's bindings to this fragment's view lifecycle.
                        lifecycleOwner = viewLifecycleOwner
                        item = recipe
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
                positiveButtonText = getString(R.string.retry)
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
        // Runs whenever the view is recreated, so recipes reload each time. spanCount is passed as
        // both columnCount and spanCount.
        viewModel.fetchEpisodeRecipes(params.episodeId, spanCount, spanCount)
    }

    /**
     * Sent on every resume, so returning to this screen logs the show event again.
     */
    override fun onResume() {
        super.onResume()
        Puree.send(
            RecipeLog(
                view = RecipeLog.View.EPISODE_RECIPES,
                event = RecipeLog.Event.SHOW_EPISODE_RECIPES,
                referrer = params.referrer
            )
        )
    }
}
