/*
 * Hosts the login flow. It goes edge-to-edge, inflates its layout, then resolves
 * NavigationParams.ToggleParams with DestinationConfigurator as the options builder and navigates
 * there. savedInstanceState is not checked, so this navigation runs on every creation, including
 * restores.
 */
package com.torvera.android.torvera_tv.feature.login

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navhost.getDestinationNavigator
import navigation.DestinationConfigurator

@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    @Inject lateinit var destinationFactory: DestinationResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_login)
        val destination = destinationFactory.resolve(NavigationParams.ToggleParams,  DestinationConfigurator)
        getDestinationNavigator().navigate(destination)
    }
}
