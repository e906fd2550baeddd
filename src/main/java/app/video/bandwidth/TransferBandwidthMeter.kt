/*
 * Wraps a DefaultBandwidthMeter, forwards listener registration and transfer events to it, and
 * shapes the estimate it reports to the player. The first getBitrateEstimate call after
 * construction returns the config's initial bitrate, or 120000. Later calls return the wrapped
 * meter's estimate, capped at the config's max bitrate, or 1028000. A non-null constructor
 * override bypasses both. getTransferListener returns this wrapper, so data sources report
 * transfers here. On each transfer end the wrapped meter's new estimate is folded into the running
 * average in BitrateStats under its currentUrl.
 */
package app.video.bandwidth

import android.os.Handler
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.TransferListener
import com.zomato.ui.lib.data.video.VideoConfig

class TransferBandwidthMeter : BandwidthMeter, TransferListener {
    private val bandwidthMeter: DefaultBandwidthMeter
    /**
     * When non-null, every getBitrateEstimate call returns this value, ignoring videoConfig and
     * the wrapped meter.
     */
    private val initialBitrateOverride: Long?
    private var initialized: Boolean

    /**
     * Read on every estimate, so changing it takes effect on the next call. Null falls back to
     * 120000 for the first value and 1028000 for the cap.
     */
    var videoConfig: VideoConfig? = null

    constructor(meter: DefaultBandwidthMeter, initialBitrateOverride: Long? = null) {
        bandwidthMeter = meter
        this.initialBitrateOverride = initialBitrateOverride
        // Try to lower the time and byte thresholds the meter waits for before it updates its
        // estimate
        try {
        val estimateField =
            DefaultBandwidthMeter::class.java.getDeclaredField("ELAPSED_MILLIS_FOR_ESTIMATE")
        estimateField.setAccessible(true)
        // The fields are looked up by name through reflection. A library without them throws, and
        // the catch leaves the meter unchanged.
        estimateField[meter] = 1500

        val byteField =
            DefaultBandwidthMeter::class.java.getDeclaredField("BYTES_TRANSFERRED_FOR_ESTIMATE")
        byteField.setAccessible(true)
        byteField[meter] = 1024 * 256
        } catch (e: Exception) {
            // The meter keeps its own thresholds when they cannot be changed.
        }
        // Arms the one-time initial value returned by the next getBitrateEstimate call.
        initialized = true
    }

    override fun addEventListener(handler: Handler, eventListener: BandwidthMeter.EventListener) {
        bandwidthMeter.addEventListener(handler, eventListener)
    }

    override fun getBitrateEstimate(): Long {
        if (initialBitrateOverride != null) {
            return initialBitrateOverride
        }
        // The first estimate comes from the config, later ones are capped by its max bitrate
        if (initialized) {
            initialized = false
            return videoConfig?.initialBitrate ?: 120000L

        }
        val bitrateEstimate = bandwidthMeter.bitrateEstimate
        val maxValue = videoConfig?.maxBitrate ?: 1028000L
        // For example, with no config an estimate of 2000000 returns 1028000, and an estimate of
        // 500000 is returned unchanged.
        return if (bitrateEstimate > maxValue) {
            maxValue
        } else {
            bitrateEstimate
        }
    }

    override fun getTransferListener(): TransferListener {
        return this
    }

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) {
        bandwidthMeter.removeEventListener(eventListener)
    }

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork)
        // Running average of the estimate for the current url
        val bitrateEstimate = bandwidthMeter.bitrateEstimate
        // Locks on BitrateStats so that two transfers ending on different threads cannot
        // interleave the count increment and the average update.
        synchronized(BitrateStats) {
        BitrateStats.transferCount++
        val average = BitrateStats.averageBitrateByUrl[BitrateStats.currentUrl] ?: 0L
        val count = BitrateStats.transferCount
        // The count is global, not per url, so a url's weighting counts transfers of every url.
        // For example, with average 100000, count 2 and estimate 300000, the new average is
        // (1*100000+300000)/2 = 200000. Integer division truncates.
        BitrateStats.averageBitrateByUrl[BitrateStats.currentUrl] =
            ((count - 1) * average + bitrateEstimate) / count
        }
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        bandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork)
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        bandwidthMeter.onTransferStart(source, dataSpec, isNetwork)
    }
}
