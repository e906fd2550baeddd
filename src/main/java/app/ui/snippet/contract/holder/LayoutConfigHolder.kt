package app.ui.snippet.contract.holder

/** The same type as app.ui.recycler.decor.LayoutConfigHolder, under the name this package's users import. */
typealias LayoutConfigHolder = app.ui.recycler.decor.LayoutConfigHolder
