package app.hilt.fragment3

import app.endpoint.EndpointResolver
import javax.inject.Inject

/** The settings the payment-method routes read: the web site's base URL. */
class DependencyInjector @Inject constructor(endpoints: EndpointResolver) {
    val webSiteUrl: String = endpoints.webPageBaseUrl()
}
