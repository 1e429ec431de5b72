/*
 * Hosts an EC web page: it reads NavigationParams from its intent extras, takes the ecUrl from the
 * EcWebPageActivityParams variant, and on first creation asks the injected DestinationResolver for
 * a destination with no animation and restoreState off. It then hands that destination to the
 * navigator from ContextUtils.
 */
package com.torvera.android.torvera_tv.ui.ec

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.compat.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import com.torvera.android.torvera_tv.R
import app.binding3.BaseIncludeBinding
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class EcWebPageActivity : Hilt_EcWebPageActivity() {
  private val arguments by lazy {
    // Read lazily on first access; a missing extra throws IllegalStateException through error().
    intent.extras?.getParcelable<NavigationParams>(KEY_ARGUMENTS)
      ?: error("Activity must have extra.")
  }

  @Inject lateinit var destinationFactory: DestinationResolver

  companion object {
    private const val KEY_ARGUMENTS = "KEY_ARGUMENTS"
  }

  override fun onSupportNavigateUp(): Boolean {
    // Up navigation runs the back-press path and always reports it as handled.
    onBackPressed()
    return true
  }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dataBinder: BaseIncludeBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_ec_web_page)

        // Skipped when savedInstanceState is non-null, so a recreated activity does not navigate
        // to the page a second time.
        if (savedInstanceState == null) {
            // Open the EC web page as the first destination of this activity
            val params = NavigationParams.EcWebPageParams(
                (arguments as NavigationParams.EcWebPageActivityParams).ecUrl
            )
            val destination = destinationFactory.resolve(params) {
                animation = NavAnimations.noAnimation
                restoreState = false
            }
            ContextUtils.navigator(this)
                .navigate(destination)
        }
    }
}
