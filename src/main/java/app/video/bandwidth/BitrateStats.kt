/*
 * Holds per-url running average bitrates and one transfer count shared by all urls, updated by
 * TransferBandwidthMeter.
 */
package app.video.bandwidth

object BitrateStats {
    val averageBitrateByUrl: HashMap<String, Long> = HashMap()
    var currentUrl: String = ""
    var transferCount: Long = 0
}
