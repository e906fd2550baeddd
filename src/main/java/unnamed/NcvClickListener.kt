package unnamed

import android.view.View
import app.core.click.listener.ClickListener

/**
 * The refresh button of a no-content view: [ncvType] is the kind of view it sits on (0: no network,
 * 1: nothing to show); a tap runs [onRefresh].
 */
class NcvClickListener(val ncvType: Int, private val onRefresh: () -> Unit) : ClickListener {
    override fun onClick(view: View) {
        onRefresh()
    }
}
