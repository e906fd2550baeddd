/*
 * Wraps a bandwidth meter, forwarding every transfer callback and every event listener to it,
 * while deciding which estimate to report. Its own transfer listener must be the one handed to
 * data sources. Only that listener flips the measured flag, and it passes each callback on to the
 * wrapped meter's listener first.
 */
package app.ui.kit.base.lib.snippets.video.toro.exo

import android.os.Handler
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * A bandwidth meter that reports initialEstimate (bits per second) until the wrapped meter has
 * measured a first transfer, and the wrapped meter's estimate from then on.
 */
class MeterWithEstimate(
    private val meter: BandwidthMeter,
    private val initialEstimate: Long
) : BandwidthMeter {

    /**
     * Volatile, so a flip made on a transfer callback's thread is seen by whichever thread reads
     * the estimate. Once true, it never goes back to false.
     */
    @Volatile
    private var measured = false

    private val transferListener = object : TransferListener {
        override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            meter.transferListener?.onTransferInitializing(source, dataSpec, isNetwork)
        }

        override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            meter.transferListener?.onTransferStart(source, dataSpec, isNetwork)
        }

        override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
            meter.transferListener?.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
        }

        override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            meter.transferListener?.onTransferEnd(source, dataSpec, isNetwork)
            // Only a finished network transfer counts; non-network reads also end transfers but
            // leave the initial estimate in place. For example, with initialEstimate 1,000,000,
            // every read returns 1,000,000 until the first network transfer ends, then whatever
            // the wrapped meter reports.
            if (isNetwork) measured = true
        }
    }

    /**
     * The switch happens once per meter: later estimates come from the wrapped meter even if it
     * measures less than initialEstimate.
     */
    override fun getBitrateEstimate(): Long = if (measured) meter.bitrateEstimate else initialEstimate

    override fun getTransferListener(): TransferListener = transferListener

    override fun addEventListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) {
        meter.addEventListener(eventHandler, eventListener)
    }

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) {
        meter.removeEventListener(eventListener)
    }
}
