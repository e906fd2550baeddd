/*
 * On any click, calls loadDetails on the repository of the owner's view model.
 */
package app.tvshowdetail

import android.view.View
import app.ui.click.ClickListener

class TvShowDetailRetryClickListener(private val owner: TvShowDetailViewModel.TvShowRetryOwner) : ClickListener {
    override fun onClick(v: View?) {
        owner.viewModel.repository.loadDetails()
    }
}
