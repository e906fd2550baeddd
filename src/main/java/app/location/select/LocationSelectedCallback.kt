/*
 * Single no-argument hook that is passed to the cafe picker fragment as its callback.
 */
package app.location.select

interface LocationSelectedCallback {
    fun onLocationSelected()
}
