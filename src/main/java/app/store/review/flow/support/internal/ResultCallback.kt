package app.store.review.flow.support.internal

/**
 * Receives the result code of the in-app review flow once it has finished.
 */
fun interface ResultCallback {
    fun onResult(resultCode: Int)
}
