/*
 * Thrown by CampaignDataRepository.register for error code 403_01, wrapping the HttpException.
 */
package com.torvera.android.torvera_tv.core.data.repository.exception

class CampaignNotSubscriberException(t: Throwable) : RuntimeException(t)
