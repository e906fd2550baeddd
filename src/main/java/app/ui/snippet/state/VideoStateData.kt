package app.ui.snippet.state

/** The same type as app.ui.recycler.decor.VideoStateData, under the name this package's users import. */
typealias VideoStateData = app.ui.recycler.decor.VideoStateData
