/*
 * Builds a fixed list of seven host names once, on first access to the object, and exposes it
 * through a static field typed as a read-only List.
 */
package app.hosts

object DefaultHosts {

    @JvmField
    val defaultHosts: List<String>

    init {
        val list = ArrayList<String>()
        list.add("video-portal-web.example")
        list.add("www.video-portal.example")
        list.add("live-portal.example")
        list.add("info.live-shop.example")
        list.add("live-shop.example")
        list.add("checkout.stripe.com")

        list.add("staging.live-shop.example")
        defaultHosts = list
    }
}
