/*
 * Holds the matched pattern, the captured segments and the query values.
 */
package app.deeplink

data class LinkInfo(
    val deepLink: DeepLinkPattern,
    val placeHolders: List<String>,
    val queries: Map<String, String?>,
)
