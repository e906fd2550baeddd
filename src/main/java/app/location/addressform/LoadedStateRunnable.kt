/*
 * Posted with a delay by LocationConfirmCallback; when run it sets the repository's loadState to
 * LOADED.
 */
package app.location.addressform

import com.zomato.commons.network.LoadState

internal class LoadedStateRunnable(private val callback: LocationConfirmCallback) : Runnable {

    override fun run() {
        callback.repository.loadState.value = LoadState.LOADED
    }
}
