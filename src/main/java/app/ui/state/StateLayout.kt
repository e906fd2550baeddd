package app.ui.state

import android.view.View
import android.widget.ProgressBar
import com.application.zomato.R
import com.zomato.ui.android.emptyStates.NoContentView

/**
 * The state cover of a list page (the view with id state_layout): a cover over the list that
 * holds a progress bar and a no-content view. The list shows only while the cover is hidden.
 */
class StateLayout(private val root: View) {
    private val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)

    /** The empty and error message of the page, with its refresh button. */
    @JvmField
    val noContentView: NoContentView = root.findViewById(R.id.no_content_view)

    /** Shows or hides the whole cover, and so hides or shows the list under it. */
    fun setLoadingVisible(visible: Boolean) {
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the progress bar on the cover. */
    fun setContentVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the no-content view on the cover. */
    fun setEmptyVisible(visible: Boolean) {
        noContentView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
