/*
 * Hosts the DortaZa destination in a data-bound layout. On first creation only, it reads its
 * NavigationParams extra, asks the injected DestinationResolver for a destination, and navigates
 * to it through the context navigator. As a ToolbarHost, hosted screens hand it their toolbar and
 * title. The Up button then steps back through the fragment back stack before finishing the
 * activity.
 */
package com.torvera.android.torvera_tv.ui.program_episodes

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.torvera.android.torvera_tv.R
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import app.compat.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import toolbar.ToolbarHost

@AndroidEntryPoint(AppCompatActivity::class)
class DortaZaActivity : Hilt_DortaZaActivity(), ToolbarHost {
    @Inject
    lateinit var destinationFactory: DestinationResolver

    /**
     * The extra is read lazily on first use. If KEY_ARGUMENTS is missing, error throws
     * IllegalStateException, so the activity must be started with it.
     */
    val arguments by lazy {
        intent.extras?.getParcelable<NavigationParams.DortaZaActivityParams>("KEY_ARGUMENTS") ?: error("Activity must have extra.")
    }

    /**
     * If one or more entries are on the back stack, Up pops only the top one and returns false. If
     * the back stack is empty, Up finishes the activity and returns true.
     */
    override fun onSupportNavigateUp() = if (supportFragmentManager.backStackEntryCount > 0) {
        supportFragmentManager.popBackStack()
        false
    } else {
        finish()
        true
    }

    override fun setupToolbar(toolbar: MaterialToolbar, title: String) {
        setSupportActionBar(toolbar)
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_program_episodes
        )

        // On recreation the navigation is not repeated, so a rotation does not navigate to the
        // destination a second time.
        if (savedInstanceState == null) {
            val programId = arguments.programId
            val programTitle = arguments.programTitle
            val isEnded = arguments.programStatusEnded
            val destination = destinationFactory.resolve(
                NavigationParams.DortaZaParams(programTitle, programId, isEnded)
            ) {
                // The first screen opens with no transition animation and without restoring any
                // earlier saved state.
                animation = NavAnimations.noAnimation
                restoreState = false
            }
            ContextUtils.navigator(this).navigate(destination)
        }
    }
}
