/*
 * Holds a subscription sync result: the user profile, sync and restore flags, and gold-subscriber
 * status.
 */
package app.live

data class SubscriptionSynchronizations(
    val user: UserProfile2,
    val synchronized: Boolean,
    val requireRestore: Boolean,
    val message: String?,
    val initialGoldSubscriber: Boolean?,
    val newGoldSubscriber: Boolean?
)
