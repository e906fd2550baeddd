/*
 * Retries loading on any click by asking the success fragment's view model repository to fetch its
 * data again. The clicked view is ignored.
 */
package app.lornevio.success.viewmodel

import android.view.View
import app.core.click.listener.ClickListener
import com.application.zomato.lorneVio.success.LorneVioSuccessFragment

class RetryClickListener(private val fragment: LorneVioSuccessFragment) : ClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.repository.fetchData()
    }
}
