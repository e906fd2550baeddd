package app.crystal

import com.library.zomato.ordering.crystalrevolution.viewmodel.CrystalFragmentVMImpl

/**
 * The next poll of the crystal page: loads the page again in the background, so the list stays on
 * screen while the answer comes.
 */
class PollingRunnable(private val viewModel: CrystalFragmentVMImpl) : Runnable {
    override fun run() {
        viewModel.loadData(true)
    }
}
