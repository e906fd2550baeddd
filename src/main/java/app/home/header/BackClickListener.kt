/*
 * Sends a click to the hosting activity's back press, and does nothing when the fragment has no
 * activity.
 */
package app.home.header

import android.view.View
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment

class BackClickListener(private val fragment: HomeListGenericHeaderFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.activity?.onBackPressed()
    }
}
