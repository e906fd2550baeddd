package app.ui.snippet.contract.actions

/** The same type as app.ui.recycler.decor.ActionHolder, under the name this package's users import. */
typealias ActionHolder = app.ui.recycler.decor.ActionHolder
