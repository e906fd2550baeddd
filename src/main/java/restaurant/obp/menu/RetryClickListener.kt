/*
 * Click handler that reloads the tab data of the observer's fragment, used as the no-content retry
 * action.
 */
package restaurant.obp.menu

import android.view.View
import app.core.click.listener.ClickListener

class RetryClickListener(private val observer: MenuResourceObserver<*>) : ClickListener {
    override fun onClick(clickedView: View) {
        observer.fragment.loadTabData()
    }
}
