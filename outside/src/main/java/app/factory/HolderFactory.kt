/*
 * Contract for building an ItemHolder from an Extra and a request, with one shared stock factory.
 */
package app.factory

import app.request2.HttpRequest

interface HolderFactory {
    companion object {
        val DEFAULT: ItemHolder.Factory = ItemHolder.Factory()
    }

    fun create(extra: Extra, request: HttpRequest<*>): ItemHolder
}
