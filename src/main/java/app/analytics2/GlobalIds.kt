package app.analytics2

/** The home-lists screen's name for the tree's global id (base64 of "type-id"). */
fun toGlobalId(id: Int, type: String): String = ComposeUtils.buildGlobalId(id, type)
