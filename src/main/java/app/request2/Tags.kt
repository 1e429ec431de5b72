package app.request2

/**
 * A container of metadata that can be attached to an [ImageRequest].
 */
data class Tags(val tags: Map<Class<*>, Any?>) {

    companion object {
        /**
         * Shared empty instance. Equality is by map contents, so it equals any Tags over an empty
         * map.
         */
        val EMPTY = Tags(emptyMap())
    }
}
