package app.ui.snippet.contract.tags

/** The same type as app.ui.recycler.decor.FlexTagRenderer, under the name this package's users import. */
typealias FlexTagRenderer = app.ui.recycler.decor.FlexTagRenderer
