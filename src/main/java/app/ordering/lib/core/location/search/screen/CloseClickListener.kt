package app.ordering.lib.core.location.search.screen

import android.view.View
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** The search's close button goes back, as the back key does. */
class CloseClickListener(private val fragment: LocationSearchFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
    }
}
