/*
 * Thrown by CampaignDataRepository.register for error code 403_02, wrapping the HttpException.
 */
package com.torvera.android.torvera_tv.core.data.repository.exception

class CampaignInvalidSerialCodeException(t: Throwable) : RuntimeException(t)
