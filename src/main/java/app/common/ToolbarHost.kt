package app.common

/** The name under which several screens import [toolbar.ToolbarHost]. */
typealias ToolbarHost = toolbar.ToolbarHost
