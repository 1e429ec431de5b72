package com.torvera.android.torvera_tv.appcore.endpoint

/** The older screens' name for the app's server addresses (the special-talk about page). */
typealias EndpointResolver = app.endpoint.EndpointResolver
