package app.crystal.rv.delegates

/**
 * The rider tip callbacks go by this name on the crystal host.
 */
typealias RiderTipListener = RiderTipInteraction
