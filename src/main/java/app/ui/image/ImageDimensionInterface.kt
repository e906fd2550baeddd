package app.ui.image

/** The width and height an image is shown at (the one ViewportSize type). */
typealias ImageDimensionInterface = app.ui.snippet.listener.ViewportSize
