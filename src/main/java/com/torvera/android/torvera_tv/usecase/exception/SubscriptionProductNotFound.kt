package com.torvera.android.torvera_tv.usecase.exception

/**
 * The backend lists no subscription product to offer.
 */
class SubscriptionProductNotFound : RuntimeException("No subscription product found")
