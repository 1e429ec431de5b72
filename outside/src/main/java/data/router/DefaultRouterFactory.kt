package data.router

import A3.G_2
import A3.H_2
import A3.y_2
import F.I0_2
import J3.a_2
import K3.f_2
import df.B_2

class DefaultRouterFactory(
    networkFetcher: f_2,
    private val cacheFetcher: a_2,
    private val dispatcher: B_2,
) : RouterFactory {
  private val networkFetcher: a_2 = networkFetcher

  override fun create(request: A3.e_2<*>, customScalarAdapters: Ab.a_2): gf.e_2<*> {
    // G_2 and y_2 requests go to the network fetcher and H_2 to the cache. Any other type throws
    // IllegalStateException.
    return I0_2.C(
      when (request.a) {
        is G_2 -> networkFetcher.a(request)
        is y_2 -> networkFetcher.a(request)
        is H_2 -> cacheFetcher.a(request)
        else -> error("")
      },
      dispatcher,
    )
  }
}
