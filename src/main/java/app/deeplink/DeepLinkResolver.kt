/*
 * Turns an incoming Uri into NavigationParams. findLinkInfo matches the Uri against
 * DeepLinkPattern entries and collects its captured path segments and query parameters into a
 * LinkInfo. resolve then maps the matched pattern pair to a params type, returning null when no
 * pattern fits or a required numeric id is missing.
 */
package app.deeplink

import android.net.Uri
import androidx.core.net.toUri
import app.analytics2.ComposeUtils
import java.util.regex.Pattern

object DeepLinkResolver {
    fun resolve(uri: Uri): NavigationParams? {
        val linkInfo = findLinkInfo(uri) ?: return null

        return when (linkInfo.deepLink) {
            DeepLinkPattern.ArchiveEpisode,
            DeepLinkPattern.NatsliveArchiveEpisode -> {
                NavigationParams.DordeRaMovieParams(
                    episodeId = linkInfo.placeHolderId() ?: return null,
                    windowIndex = 0,
                    windowPosition = 0L,
                    optionalParameters = linkInfo.queries,
                )
            }

            DeepLinkPattern.DeeplinkResolver,
            DeepLinkPattern.DeeplinkNatsliveResolver -> {
                NavigationParams.DeeplinkResolverParams(linkInfo.placeHolderId() ?: return null)
            }

            DeepLinkPattern.Episode,
            DeepLinkPattern.NatsliveEpisode -> {
                NavigationParams.EpisodeDetailActivityParams(
                    encodedEpisodeId = ComposeUtils.buildGlobalId(
                        linkInfo.placeHolderId() ?: return null,
                        "Episode"
                    )
                )
            }

            // Missing campaign or serial codes fall back to empty strings instead of stopping
            // resolution.
            DeepLinkPattern.Campaign,
            DeepLinkPattern.NatsliveCampaign -> {
                NavigationParams.DeepLinkCampaignParams(
                    campaignCode = linkInfo.queries["campaign_code"] ?: "",
                    serialCode = linkInfo.queries["serial_code"] ?: "",
                )
            }

            DeepLinkPattern.Shop,
            DeepLinkPattern.NatsliveShop -> {
                NavigationParams.DeepLinkShopParams(
                    ecProductRuleId = linkInfo.queries["ec_product_rule_id"]?.toIntOrNull() ?: -1
                )
            }

            DeepLinkPattern.EcProduct,
            DeepLinkPattern.NatsliveEcProduct -> {
                NavigationParams.DeepLinkEcProductParams(
                    ecProductRuleId = linkInfo.placeHolderId() ?: return null
                )
            }

            DeepLinkPattern.PayPay,
            DeepLinkPattern.NatslivePayPay -> {
                NavigationParams.FinancierCallbackParams(
                    linkInfo.queries["url"] ?: return null,
                    false,
                )
            }

            DeepLinkPattern.Top,
            DeepLinkPattern.NatsliveTop -> {
                NavigationParams.StopParams
            }

            DeepLinkPattern.DropUserComplete,
            DeepLinkPattern.NatsliveDropUserComplete -> {
                NavigationParams.FinishParams
            }
        }
    }

    private fun LinkInfo.placeHolderId(): Int? =
        placeHolders.getOrNull(0)?.toIntOrNull()

    private fun findLinkInfo(uri: Uri): LinkInfo? {
        return DeepLinkPattern.entries.firstNotNullOfOrNull { deeplink ->
            val deepLinkUri = deeplink.uri.toUri()

            // Because matches() must cover the whole segment, a segment counts as a placeholder
            // only if it is entirely brace-wrapped.
            val placeholderRegex = Pattern.compile("\\{.*?\\}")
            // In the custom-scheme templates the word after the scheme parses as the host, so
            // their only path segment is the placeholder and this set is empty; for the https
            // episode template it holds just "episodes".
            val staticParts = deepLinkUri.pathSegments
                .filter { !placeholderRegex.matcher(it).matches() }
                .toSet()

            // The scheme compares case-insensitively but the host case-sensitively, and
            // containsAll ignores order and extra segments, so an empty static set lets any path
            // through.
            if (uri.scheme.equals(deepLinkUri.scheme, ignoreCase = true) &&
                uri.host == deepLinkUri.host &&
                uri.pathSegments.containsAll(staticParts)
            ) {
                LinkInfo(
                    deeplink,
                    placeHolders = if (staticParts.isEmpty()) {
                        uri.pathSegments.toList()
                    } else {
                        uri.pathSegments.filterNot { it in staticParts }
                    },
                    uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
                )
            } else {
                null
            }
        }
    }
}
