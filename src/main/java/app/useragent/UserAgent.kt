/*
 * Joins app, OS, device and carrier fields plus a caller-supplied suffix into one
 * semicolon-separated user-agent string, percent-encoding any non-ASCII characters.
 */
package app.useragent

import java.net.URLEncoder

object UserAgent {
    val NON_ASCII_PATTERN = Regex("[^\\p{ASCII}]")

    /**
     * Every one of these must be assigned before buildUserAgent runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var packageName: String
    lateinit var versionCode: String
    lateinit var osVersion: String
    lateinit var device: String
    lateinit var carrier: String
    lateinit var appLabel: String

    fun buildUserAgent(extra: String): String {
        // With packageName "p", versionCode "7" and osVersion "14", the string starts "p/7;
        // Android/14; " and ends with extra.
        val components = listOf(
            "$packageName/$versionCode",
            "Android/$osVersion",
            device,
            carrier,
            extra
        ).joinToString("; ")
        // Non-ASCII characters are URL-encoded so the header stays valid
        return components.replace(NON_ASCII_PATTERN) { match -> URLEncoder.encode(match.value, "utf-8") }
    }
}
