/*
 * Holds an Extra for a request; the nested Factory builds holders, and any two Factory instances
 * compare equal and share a hash.
 */
package app.factory

import app.request2.HttpRequest

class ItemHolder(val extra: Extra, request: HttpRequest<*>) {

    class Factory : HolderFactory {
        override fun create(extra: Extra, request: HttpRequest<*>): ItemHolder =
            ItemHolder(extra, request)

        /**
         * Equality depends only on type, so separate Factory instances, including DEFAULT, are
         * interchangeable as map keys or in comparisons.
         */
        override fun equals(other: Any?): Boolean = other is Factory

        override fun hashCode(): Int = Factory::class.java.hashCode()
    }
}
