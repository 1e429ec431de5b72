package player

import p9.k_2
import p9.u_2

/**
 * Wrapper that limits the maximum bitrate of the underlying {@link BandwidthMeter}.
 */
class BitrateLimitingMeter(private val delegate: k_2) :
        p9.c_2 by delegate, u_2 by delegate {

    var bitrateLimit: Long = Long.MAX_VALUE // Unlimited bitrate.

    override fun h(
        dataSpec: p9.g_2,
        source: com.google.android.exoplayer2.upstream.a_2,
        wasOpened: Boolean,
        isNetwork: Int
    ) {
        delegate.h(dataSpec, source, wasOpened, isNetwork)
    }

    override fun g(): Long {
        val bitrateEstimate: Long = delegate.g()
        // Caps the estimate. With an estimate of 5000000 and a limit of 2000000, it returns
        // 2000000. The default Long.MAX_VALUE never lowers it.
        val limited: Long = Math.min(bitrateEstimate, bitrateLimit)
        // delegate.g() is read again here, so the logged estimate can differ from the one used.
        Lf.a_2.d("Current bitrate=$limited, limitBitrate=$bitrateLimit, bitrateEstimate=${delegate.g()}")
        return limited
    }

    /**
     * Not forwarded to the delegate, unlike h.
     */
    override fun f(source: com.google.android.exoplayer2.upstream.a_2, dataSpec: p9.g_2) {}
}
