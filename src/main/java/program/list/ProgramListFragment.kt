/*
 * Hosts the program list inside a fragment with a toolbar. Hilt injects the destination resolver,
 * and onCreateView builds a router from it, inflates the toolbar layout and sets Compose content
 * that draws the list from the view model. onViewCreated then hands the toolbar to the activity.
 * onCreateView must run before onViewCreated, because binding is assigned there.
 */
package program.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.DestinationResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.binding3.ComposeToolbarBinding
import app.screen.AppTheme
import toolbar.ToolbarHost

@AndroidEntryPoint(Fragment::class)
class ProgramListFragment : Hilt_ProgramListFragment() {

    @Inject
    lateinit var destinationResolver: DestinationResolver

    private val viewModel: ProgramViewModel by viewModels()
    lateinit var binding: ComposeToolbarBinding
    lateinit var router: ProgramListScreen.ProgramRouter
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new router is built each time the view is created, and it wraps this fragment for
        // navigation.
        router = FragmentRouter(this, destinationResolver)
        binding = ComposeToolbarBinding.inflate(inflater, container, false)
        val composeView = binding.composeView
        // The composition is disposed when the view lifecycle is destroyed, so a view rebuilt
        // after returning from the back stack gets a fresh composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            AppTheme.AppTheme {
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                    ProgramListScreen.ProgramListContent(viewModel, router, Modifier.fillMaxSize())
                }
            }
        }
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the activity is not a ToolbarHost, the toolbar is left unconfigured and no error is
        // raised.
        val host = activity as? ToolbarHost
        host?.setupToolbar(binding.toolbar, "ゴールド会員限定アーカイブ")
    }
}
