package app.ui

/** The name under which several screens import [toolbar.ToolbarHost]. */
typealias ToolbarHost = toolbar.ToolbarHost
