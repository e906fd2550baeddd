package app.ui.kit.lib.recycler.base.holders

/**
 * Marks a view holder whose row takes no spacing from a list's spacing decoration.
 */
interface NoSpacingViewHolder
