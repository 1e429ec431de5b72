/*
 * Thrown by CampaignDataRepository.register for error code 404_06, wrapping the HttpException.
 */
package com.torvera.android.torvera_tv.core.data.repository.exception

class CampaignNotFoundException(t: Throwable) : RuntimeException(t)
