/*
 * Checks DeepLinkResolver.resolve against parsed URIs. It covers which custom-scheme and web links
 * map to which NavigationParams, which links resolve to null, and how query values are read and
 * defaulted.
 */
package app.deeplink

import android.net.Uri
import app.analytics2.ComposeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverTest {

    private fun resolve(link: String) = DeepLinkResolver.resolve(Uri.parse(link))

    @Test
    fun appLinksResolveToTheirScreenParams() {
        assertEquals(
            NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(12, "Episode")),
            resolve("firstapp://episodes/12"),
        )
        // The query parameter comes through as a map entry, next to archive id 34 and zero values
        // for the other two fields.
        assertEquals(
            NavigationParams.DordeRaMovieParams(34, 0, 0L, mapOf("from" to "push")),
            resolve("secondapp://episode_archives/34?from=push"),
        )
        // A web link on the firstapp host resolves like the custom scheme. A link on another host
        // does not, as the next test shows.
        assertEquals(NavigationParams.DeeplinkResolverParams(5), resolve("https://www.firstapp.example/episodes/5"))
        assertEquals(NavigationParams.DeepLinkEcProductParams(8), resolve("firstapp://ec-product-rules/8"))
        // The url query value is percent-decoded before it goes into the params, with false as the
        // flag.
        assertEquals(
            NavigationParams.FinancierCallbackParams("https://pay.example/done", false),
            resolve("firstapp://paypay-callback?url=https%3A%2F%2Fpay.example%2Fdone"),
        )
        assertEquals(NavigationParams.StopParams, resolve("secondapp://top"))
        assertEquals(NavigationParams.FinishParams, resolve("firstapp://user-drop-complete"))
    }

    @Test
    fun unknownOrIncompleteLinksAreIgnored() {
        assertNull(resolve("firstapp://unknown/1"))
        assertNull(resolve("https://other.example/episodes/5"))
        // Path ids must be wholly numeric: 12a rejects the link. A non-numeric query value instead
        // falls back to -1, as the last test shows.
        assertNull(resolve("firstapp://episodes/12a"))
        // The payment callback resolves only when its url parameter is present.
        assertNull(resolve("firstapp://paypay-callback"))
        assertNull(resolve("mailto:someone@example.com"))
    }

    @Test
    fun queryValuesAreReadUnderTheNamesTheLinksSpell() {
        assertEquals(
            NavigationParams.DeepLinkCampaignParams("SPRING", "X-42"),
            resolve("https://secondapp.example/campaign?campaign_code=SPRING&serial_code=X-42"),
        )
        assertEquals(
            NavigationParams.DeepLinkShopParams(77),
            resolve("https://www.firstapp.example/shop?ec_product_rule_id=77"),
        )
        // Missing or non-numeric values fall back instead of rejecting the link.
        assertEquals(NavigationParams.DeepLinkCampaignParams("", ""), resolve("https://www.firstapp.example/campaign"))
        assertEquals(
            NavigationParams.DeepLinkShopParams(-1),
            resolve("https://secondapp.example/shop?ec_product_rule_id=abc"),
        )
    }
}
