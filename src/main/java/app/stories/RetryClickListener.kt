/*
 * Retries loading when tapped by asking the parent fragment to load its stories again.
 */
package app.stories

import android.view.View
import com.library.zomato.ordering.aldaNor.AldaNorParentFragment

internal class RetryClickListener(
    val parentFragment: AldaNorParentFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        parentFragment.loadStories()
    }
}
