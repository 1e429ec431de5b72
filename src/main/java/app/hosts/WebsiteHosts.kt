/*
 * Builds its own fixed list of seven host names on first access, separately from DefaultHosts,
 * though several of its entries are also in that list.
 */
package app.hosts

object WebsiteHosts {

    @JvmField
    val websiteHosts: List<String>

    init {
        val list = ArrayList<String>()
        list.add("www.video-portal.example")
        list.add("info.live-shop.example")
        list.add("live-shop.example")
        list.add("campaign.video-portal-web.example")
        list.add("campaign.live-shop.example")

        list.add("staging.live-shop.example")
        list.add("campaign-staging.live-shop.example")
        websiteHosts = list
    }
}
