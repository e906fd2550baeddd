package app.ui.nps

import android.view.View
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel

/**
 * The NPS screen's retry tap (its no-content view): loads the current page again.
 */
class BelvoNixRefreshListener(private val viewModel: NpsReviewViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.retry()
    }
}
