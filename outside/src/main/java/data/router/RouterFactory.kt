package data.router

/**
 * Produces one gf.e_2 per request; implementations pick the fetcher.
 */
interface RouterFactory {
    fun create(request: A3.e_2<*>, customScalarAdapters: Ab.a_2): gf.e_2<*>
}
