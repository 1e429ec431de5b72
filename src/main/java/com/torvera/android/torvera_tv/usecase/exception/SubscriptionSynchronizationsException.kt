package com.torvera.android.torvera_tv.usecase.exception

import app.live.SubscriptionSynchronizations

/**
 * Thrown by SendSnapshotsUseCase when the server reports the
 * subscription already synchronized; MainViewModel hands [subscriptionSync] to MainActivity's dialog.
 */
class SubscriptionSynchronizationsException(val subscriptionSync: SubscriptionSynchronizations) : RuntimeException()
