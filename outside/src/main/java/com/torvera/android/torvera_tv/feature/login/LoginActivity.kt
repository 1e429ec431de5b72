package com.torvera.android.torvera_tv.feature.login

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.R
import databinding.ActivityLoginBinding
import javax.inject.Inject
import navhost.getDestinationNavigator
import navigation.DestinationConfigurator
import navigation.NavigationActivity

class LoginActivity : NavigationActivity() {
    @Inject lateinit var destinationFactory: DestinationResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        DataBindingUtil.setContentView<ActivityLoginBinding>(this@LoginActivity, R.layout.activity_login)
        // There is no savedInstanceState check, so this navigation runs on every creation,
        // including recreation.
        val destination = destinationFactory.createDestination(NavigationParams.ToggleParams,  DestinationConfigurator.instance)
        getDestinationNavigator().navigate(destination)
    }
}
