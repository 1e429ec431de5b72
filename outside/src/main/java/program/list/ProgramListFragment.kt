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
import androidx.fragment.app.viewModels
import app.binding3.ComposeToolbarBinding
import theme.AppTheme
import toolbar.ToolbarHost

class ProgramListFragment : BaseProgramListFragment() {

    private val viewModel: ProgramViewModel by viewModels()
    lateinit var binding: ComposeToolbarBinding
    lateinit var router: ProgramListScreen.ProgramRouter
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeToolbarBinding.inflate(inflater, container, false)
        val composeView = binding.composeView
        // The composition is disposed with the view lifecycle, not the fragment, so it is rebuilt
        // each time the view is recreated.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            AppTheme {
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                    // The router is read during composition, so it must be assigned before the
                    // view is first composed, or the lateinit access throws.
                    ProgramListScreen.ProgramListContent(viewModel, router, Modifier.fillMaxSize())
                }
            }
        }
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the activity is not a ToolbarHost, no toolbar title is set and no error is raised.
        val host = activity as? ToolbarHost
        host?.setUpToolbar(binding.toolbar, "ゴールド会員限定アーカイブ")
    }
}
