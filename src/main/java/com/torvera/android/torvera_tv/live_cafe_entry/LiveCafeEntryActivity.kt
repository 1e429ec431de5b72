/*
 * Reads an entry id from the intent, rewraps it as a route, and has the injected factory build a
 * destination that onCreate then hands to the Navigator for this activity.
 */
package com.torvera.android.torvera_tv.live_cafe_entry

import A2.Navigator
import androidx.core.view.WindowCompat
import I6.BaseActivity
import J6.LiveCafeEntryBinding
import K6.DestinationArguments
import K6.DestinationBuilder
import K6.DestinationFactory
import K6.DestinationType
import androidx.databinding.DataBindingUtil
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class LiveCafeEntryActivity : Hilt_LiveCafeEntryActivity() {

    /**
     * Read lazily on first use in onCreate; a missing extras bundle or key throws
     * IllegalStateException instead of yielding null.
     */
    val arguments by lazy {
        intent.extras?.getParcelable<DestinationArguments>("KEY_ARGUMENTS") ?: error("Activity must have extra.")
    }

    @Inject
    lateinit var destinationFactory: DestinationFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        DataBindingUtil.setContentView<LiveCafeEntryBinding>(this, R.layout.live_cafe_entry)

        // The extra must be a DestinationArguments.Entry, or the cast throws ClassCastException.
        val destination = destinationFactory.createDestination(
            arguments = DestinationArguments.Route((arguments as DestinationArguments.Entry).id),
            builder = DestinationConfig
        )

        Navigator.get(this)
            .navigate(destination)
    }

    /**
     * A stateless singleton used as the builder lambda, applied to each DestinationBuilder the
     * factory passes it.
     */
    object DestinationConfig : (DestinationBuilder) -> Unit {
        override fun invoke(builder: DestinationBuilder) {
            builder.apply {
                type = DestinationType.ACTIVITY
                addToBackStack = false
            }
        }
    }
}
