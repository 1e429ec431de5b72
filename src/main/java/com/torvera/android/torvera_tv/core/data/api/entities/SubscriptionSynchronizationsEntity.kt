/*
 * Models a JSON object whose keys are mapped by @Json. user, synchronized and require_restore must
 * be present and non-null. message and the two gold-subscriber flags may be null.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionSynchronizationsEntity(
  @Json(name = "user") val user: UserEntity,
  @Json(name = "synchronized") val subscriptionSynchronized: Boolean,
  @Json(name = "require_restore") val requireRestore: Boolean,
  @Json(name = "message") val message: String?,
  @Json(name = "initial_gold_subscriber") val initialGoldSubscriber: Boolean?,
  @Json(name = "new_gold_subscriber") val newGoldSubscriber: Boolean?,
)
