package com.torvera.android.torvera_tv.databinding

/**
 * The older deep-link screens' bindings are the built ones of their layouts (fragment_deeplink_*), which
 * show the loading row while the link resolves.
 */
typealias FragmentDeeplinkResolverBinding = app.binding3.ContentIncludeBinding
typealias FragmentDeeplinkCampaignBinding = app.binding3.LoadingBaseBinding
typealias FragmentDeeplinkEcProductBinding = app.binding3.OverlayBaseBinding
typealias FragmentDeeplinkShopBinding = bindings.FragmentDeeplinkShopBinding
