package unnamed

import android.view.View
import app.core.click.listener.ClickListener
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrystalFragmentV2VMImpl

/**
 * The crystal V2 page's error overlay retry, by kind: 0 after a server error, 1 without a network.
 * Either loads the page again.
 */
class RefreshClickListener(private val kind: Int, private val viewModel: CrystalFragmentV2VMImpl) : ClickListener {
    override fun onClick(v: View) {
        viewModel.retryLoad()
    }
}
