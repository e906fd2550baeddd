/*
 * Runnable that hides the cart bar, using the interactor's ZalvoRixData read when it runs.
 */
package app.faw.zalvorix

import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.zomato.ui.android.zalvorix.ZalvoRixData

class ZalvoRixRefreshTask(val cartInteractor: MenuInteractor) : Runnable {
    override fun run() {
        val data: ZalvoRixData = cartInteractor.zalvoRixData
        PrivoLiaSDK.communicator.hideZalvoRix(data)
    }
}
