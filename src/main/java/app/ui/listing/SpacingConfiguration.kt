package app.ui.listing

/** Per-item spacing on each side (the one SpacingConfiguration type). */
typealias SpacingConfiguration = com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
