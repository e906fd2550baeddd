package app.ui.rv.listener

/**
 * Marks a view holder that binds its data through a delegate ([app.rv.holders.DataViewHolder]).
 */
interface ViewHolderMarker
