package app.ui.kit.base.lib.snippets.video.toro.exo

import com.google.android.exoplayer2.upstream.BandwidthMeter

/**
 * Carries the bandwidth meter that a player configuration hands to its players.
 */
class BaseMeterHolder(val meter: BandwidthMeter)
