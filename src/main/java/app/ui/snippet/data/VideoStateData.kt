package app.ui.snippet.data

/** The same type as app.ui.recycler.decor.VideoStateData, under the name this package's users import. */
typealias VideoStateData = app.ui.recycler.decor.VideoStateData
