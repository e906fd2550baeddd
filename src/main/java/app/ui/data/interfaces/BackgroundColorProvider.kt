package app.ui.data.interfaces

/** An item that provides a background colour (the one BackgroundColorItem type). */
typealias BackgroundColorProvider = app.ui.recycler.decor.BackgroundColorItem
