/*
 * Parses an HTTP Link header into a map from rel name to URL.
 */
package app.ui

import retrofit2.Response
import java.util.regex.Pattern

val pattern = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"")

fun <T> parseLinks(response: Response<T>): Map<String, String> {
    val linkHeader = response.raw().headers["link"] ?: return emptyMap()
    val links = mutableMapOf<String, String>()
    val matcher = pattern.matcher(linkHeader)

    while (matcher.find()) {
        if (matcher.groupCount() == 2) {
            // Example: <p2>; rel="next" maps next to p2. A repeated rel keeps the last URL.
            links[matcher.group(2)!!] = matcher.group(1)!!
        }
    }
    return links
}
