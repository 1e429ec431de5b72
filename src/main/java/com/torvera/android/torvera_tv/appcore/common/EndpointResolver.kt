package com.torvera.android.torvera_tv.appcore.common

/** The older screens' name for the app's server addresses (the special-talk application page). */
typealias EndpointResolver = app.endpoint.EndpointResolver
