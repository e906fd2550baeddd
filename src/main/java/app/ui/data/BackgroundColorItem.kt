package app.ui.data

/** An item with a background colour (the one BackgroundColorItem type). */
typealias BackgroundColorItem = app.ui.recycler.decor.BackgroundColorItem
