package app.repository

import com.torvera.android.torvera_tv.core.data.model.Campaign

/** Campaign serial codes: registering one, and whether a pair was already registered here. Implemented by CampaignDataRepository. */
interface CampaignRepository {
    suspend fun register(serialCode: String, campaignCode: String): Campaign

    fun isCampaignAvailable(serialCode: String, campaignCode: String): Boolean
}
