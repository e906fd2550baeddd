package app.edition.callback

/**
 * A screen that hosts the order status and detail pages: a page hands it the title to show.
 */
interface EditionCallback {
    fun onResult(title: String)
}
