package tracking

import app.analytics2.ComposeUtils

/** The numeric id inside a global id (base64("Episode-12") -> 12). */
fun String.parseGlobalId(): Int = ComposeUtils.parseGlobalId(this)
