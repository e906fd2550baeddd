/*
 * Waits one second, then refreshes the cart through CartInteractor if the stored state is the home
 * page.
 */
package com.library.tonguestun.faworderingsdk.communicator

import app.faw.zalvorix.CartInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PrivoLiaSDKLoadFawCartItemIfAnyClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        try {
            // A null CartInteractor instance throws here, and the exception is caught and printed.
            val cartOperations = CartInteractor.instance!!
            if (PrivoLiaSDK.isOnHomePage()) {
                cartOperations.refreshZalvoRix()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
