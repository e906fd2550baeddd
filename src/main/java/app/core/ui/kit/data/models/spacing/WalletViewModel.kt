package app.core.ui.kit.data.models.spacing

/**
 * An item that keeps its own bottom spacing, also imported under this name.
 */
typealias WalletViewModel = app.ui.recycler.decor.BottomSpacingInfo
