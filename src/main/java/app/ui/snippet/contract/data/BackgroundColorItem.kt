package app.ui.snippet.contract.data

/** The same type as app.ui.recycler.decor.BackgroundColorItem, under the name this package's users import. */
typealias BackgroundColorItem = app.ui.recycler.decor.BackgroundColorItem
