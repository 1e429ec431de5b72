/*
 * Shows the recipe passed in the fragment arguments. onViewCreated binds the recipe to the layout
 * and toolbar, attaches a RecipeAdapter with a linear layout, and adds a SubHeaderItemDecoration.
 * The decoration groups rows by querying the adapter's view types. binding must be set in
 * onCreateView before onViewCreated reads it. adapter.recipe is assigned last, after the adapter
 * and decoration are attached, and that assignment triggers the first list submission.
 */
package app.recipe.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.SubHeaderItemDecoration
import app.common.ToolbarHost
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.recipe.ui.databinding.FragmentRecipeBinding
import app.recipe.ui.databinding.SubHeaderBinding
import com.torvera.android.torvera_tv.R

internal class RecipeFragment : BaseFragment() {
    internal lateinit var viewModelFactory: DestinationResolver

    /**
     * Lazy, so the arguments are read on first use. A missing bundle or key throws
     * IllegalStateException.
     */
    private val navigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: throw IllegalStateException("Fragment must have extra.")
    }

    /**
     * Throws ClassCastException if the arguments hold a different NavigationParams subtype.
     */
    private val recipe by lazy {
        (navigationParams as NavigationParams.RecipeParams).recipe
    }

    /**
     * Created with the fragment so that headerIdProvider and the sub header bind lambdas can read
     * it.
     */
    private val adapter = RecipeAdapter()

    private lateinit var binding: FragmentRecipeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecipeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, recipe.name)
        binding.recipe = recipe
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            SubHeaderItemDecoration.Builder(binding.recyclerView).apply {
                // Ingredient rows fall under sub header 0, step rows under sub header 1
                headerIdProvider = { position ->
                    when (adapter.getItemViewType(position)) {
                        R.layout.item_recipe_ingredient -> 0
                        // The header row falls to else and gets -1, an id with no registered sub
                        // header.
                        R.layout.item_recipe_step -> 1
                        else -> -1
                    }
                }
                // The bind lambda reads adapter.recipe when it runs. It appends the serving in
                // parentheses only when the serving is non-empty, so "4 people" shows as "(4
                // people)".
                addSubHeader<SubHeaderBinding>(0) {
                    // Follows headerHidden, which is false, so these sub headers are not sticky.
                    isSticky = adapter.headerHidden
                    layoutId = R.layout.sub_header
                    bind = {
                        it.title = R.string.recipe_ingredients_sub_title
                        adapter.recipe?.serving?.takeIf { it.isNotEmpty() }?.let { serving ->
                            it.subtitle = "($serving)"
                        }
                        it.executePendingBindings()
                    }
                }
                addSubHeader<SubHeaderBinding>(1) {
                    isSticky = adapter.headerHidden
                    layoutId = R.layout.sub_header
                    // IngredientsEmptyBinder sets the steps sub-title string on the header above
                    // the step rows.
                    bind = IngredientsEmptyBinder
                }
                addSubHeader<SubHeaderBinding>(2) {
                    isSticky = adapter.headerHidden
                    layoutId = R.layout.sub_header
                    bind = StepsEmptyBinder
                }
            }.let { SubHeaderItemDecoration(binding.recyclerView, it.headers, it.headerIdProvider) }
        )
        binding.button.setOnClickListener {
        }
        // Triggers RecipeObservableProperty to build the rows and submit them to the now-attached
        // adapter.
        adapter.recipe = recipe
    }
}
