/*
 * Copies the default hosts into a new ArrayList and appends one more, so changing this list never
 * alters DefaultHosts.
 */
package app.hosts

object ExtendedHosts {

    // The default hosts plus twitter.com
    @JvmField
    val allowedHosts: ArrayList<String>

    init {
        val list = ArrayList<String>()
        list.addAll(DefaultHosts.defaultHosts)
        list.add("twitter.com")
        allowedHosts = list
    }
}
