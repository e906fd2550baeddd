/*
 * Reloads the whole plan page on every click of the attached view.
 */
package app.plan.page

import android.view.View
import app.core.click.listener.ClickListener

class RetryClickListener(private val page: GoldPlanPageViewModel) : ClickListener {
    override fun onClick(v: View) {
        page.loadPlanPage()
    }
}
