package player

import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.TransferListener
import timber.log.Timber

/**
 * Wrapper that limits the maximum bitrate of the underlying {@link BandwidthMeter}.
 */
class BitrateLimitingMeter(private val delegate: DefaultBandwidthMeter) :
        BandwidthMeter by delegate, TransferListener by delegate {

    var bitrateLimit: Long = Long.MAX_VALUE // Unlimited bitrate.

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        delegate.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
    }

    override fun getBitrateEstimate(): Long {
        val bitrateEstimate: Long = delegate.bitrateEstimate
        // Caps the estimate. With an estimate of 5000000 and a limit of 2000000, it returns
        // 2000000. The default Long.MAX_VALUE never lowers it.
        val limited: Long = Math.min(bitrateEstimate, bitrateLimit)
        // delegate.bitrateEstimate is read again here, so the logged estimate can differ from the one used.
        Timber.i("Current bitrate=$limited, limitBitrate=$bitrateLimit, bitrateEstimate=${delegate.bitrateEstimate}")
        return limited
    }

    /**
     * Not forwarded to the delegate, unlike onBytesTransferred.
     */
    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {}
}
