/*
 * Hosts the Compose schedule screen inside a view-based fragment that has a toolbar. onCreateView
 * builds the router, inflates the binding and sets Compose content that passes the view model and
 * router to IxroRixScreen.Content. onViewCreated then gives the inflated toolbar to the activity.
 * The binding is assigned in onCreateView, so it must run before onViewCreated reads
 * binding.toolbar.
 */
package app.ixrorix

import toolbar.ToolbarHost
import app.deeplink.DestinationResolver
import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding3.ToolbarScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import app.screen.AppTheme.AppTheme
import theme.BackgroundColor

@AndroidEntryPoint(Fragment::class)
class IxroRixFragment : Hilt_IxroRixFragment() {
  @Inject
  lateinit var destinationResolver: DestinationResolver

  lateinit var binding: ToolbarScreenBinding
  lateinit var router: IxroRixScreen.Router
  private val viewModel: IxroRixViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // A new router is built on each view creation. It uses destinationResolver, which Hilt injects
    // before onCreateView runs.
    router = NavigatingRouter(this, destinationResolver)
    binding = ToolbarScreenBinding.inflate(inflater, container, false)
    binding.composeView.apply {
      // The composition is disposed when the fragment's view lifecycle is destroyed, not when the
      // ComposeView detaches. This keeps it aligned with the view, which is recreated while the
      // fragment may live on.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        AppTheme {
          Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
          ) {
            IxroRixScreen.Content(
              viewModel,
              router,
              modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColor)
                .padding(horizontal = 8.dp),
            )
          }
        }
      }
    }
    // The root contains both the toolbar and the ComposeView, so onViewCreated can reach
    // binding.toolbar.
    return binding.root
  }

  /**
   * This is a safe cast: if the activity does not implement ToolbarHost, no toolbar setup happens
   * and no error is raised.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (activity as? ToolbarHost)?.setupToolbar(
      toolbar = binding.toolbar,
      title = "ライブ配信予定",
    )
  }
}
