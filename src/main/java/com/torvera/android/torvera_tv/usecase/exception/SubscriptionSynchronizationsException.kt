package com.torvera.android.torvera_tv.usecase.exception

import app.live.SubscriptionSynchronizations

/**
 * Written for P5 (used, defined nowhere): thrown by SendSnapshotsUseCase when the server reports the
 * subscription already synchronized; MainViewModel hands [subscriptionSync] to MainActivity's dialog.
 */
class SubscriptionSynchronizationsException(val subscriptionSync: SubscriptionSynchronizations) : RuntimeException()
