/*
 * Toggles the review fragment's holder frame by the load status of the first element of a pair.
 */
package app.review.observers

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.zomato.commons.network.Resource

class FragmentHolderObserver<T>(val fragment: ReviewDisplayFragment) : Observer<Pair<Resource<T>, *>> {
    override fun onChanged(it: Pair<Resource<T>, *>) {
        // Only the status is read. ERROR hides the holder as INVISIBLE, which keeps its layout
        // space, and any other status shows it.
        if (it.first.status == Resource.Status.ERROR) {
            fragment.view?.findViewById<FrameLayout>(R.id.fragment_holder)!!.visibility = View.INVISIBLE

        } else {
            fragment.view?.findViewById<FrameLayout>(R.id.fragment_holder)!!.visibility = View.VISIBLE

        }
    }
}
