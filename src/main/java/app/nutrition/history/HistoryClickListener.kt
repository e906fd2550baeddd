/*
 * A click on the history screen starts refresh(true) on the fragment's view model; pagination
 * calls refresh(false) instead.
 */
package app.nutrition.history

import android.view.View
import app.core.click.listener.ClickListener
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryFragment

class HistoryClickListener(val fragment: GenericOrderHistoryFragment) :
    ClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.refresh(true)
    }
}
