package com.torvera.android.torvera_tv.usecase.exception

/**
 * The store account already owns the subscription being bought.
 */
class SubscriptionAlreadyPurchased : RuntimeException("Subscription already purchased")
