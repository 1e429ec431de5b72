package result

/**
 * The live screen's fragment-result handlers (LiveActivity registers them under these names), merged into
 * the menu rows' listener classes, each for its request key.
 */
typealias SpecialTimeResultListener = app.menu.listeners.LinkAccountListener
typealias ShareQualityResultListener = app.menu.listeners.OpinionListener
typealias MovieQualityResultListener = app.menu.listeners.AppReviewListener
typealias StudioViewResultListener = app.menu.listeners.AboutAppListener
