package com.torvera.android.torvera_tv.appcore.ui.main

/** The older screens' name for the activity that shows a fragment's toolbar. */
typealias ToolbarHost = toolbar.ToolbarHost
