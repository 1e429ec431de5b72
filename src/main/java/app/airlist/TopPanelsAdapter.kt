package app.airlist

/** The home-lists screen names its adapter TopPanelsAdapter; the class is written as TopPanelAdapter. */
typealias TopPanelsAdapter = TopPanelAdapter
