/*
 * Shows one recipe as a scrolling list under a toolbar titled with the recipe, and opens the
 * recipe image full-screen when a thumbnail is tapped. The recipe travels in the fragment
 * arguments: newInstance packs it into a bundle, navArgs rebuilds it, and the lazy recipe property
 * keeps it for onViewCreated and the click handler.
 */
package com.torvera.android.torvera_tv.recipe.ui.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.ui.util.PhotoActivity
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.recipe.databinding.FragmentRecipeBinding

class RecipeFragment : Fragment() {

    /**
     * Built from the fragment's arguments bundle on first read, so arguments must be set first, as
     * newInstance does.
     */
    private val viewModel: RecipeViewModel by navArgs()

    /**
     * First read happens in onViewCreated, after arguments exist.
     */
    private val recipe: Recipe by lazy { viewModel.recipe }

    private lateinit var binding: FragmentRecipeBinding

    private val adapter = RecipeAdapter(
        onClickThumbImage = this::onClickedImage
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecipeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, recipe.title)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(adapter.createItemDecoration(binding.recyclerView))

        // Data is pushed only after the adapter is attached and decorated.
        adapter.setRecipe(recipe)
    }

    private fun onClickedImage(view: View) {
        // The tapped view goes along with recipe.image, whichever thumbnail was tapped.
        PhotoActivity.start(requireActivity(), recipe.image, view)
    }

    companion object {

        fun newInstance(recipe: Recipe) =
            RecipeFragment().apply {
                val viewModel = RecipeViewModel(recipe)
                arguments = viewModel.toBundle()
            }
    }
}
