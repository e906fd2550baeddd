/*
 * Reacts to bottom button data by updating the button and resizing the list's bottom padding to
 * match. A null value changes nothing, and a value of another type fails the ButtonData cast.
 */
package app.home.header

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault

class BottomButtonObserver<T>(private val fragment: HomeListGenericHeaderFragment) :
    Observer<T?> {
    override fun onChanged(t: T?) {
        val buttonData = t as ButtonData?
        buttonData?.let {
            fragment.requireView().findViewById<ZButton>(R.id.bottomButton)
                .updateVisibility(buttonData)
            // Padding is read after updateVisibility so it reflects the new state: a visible
            // button reserves 75dp below the list, and a hidden one leaves base spacing.
            val bottomPadding = fragment.requireView().findViewById<ZButton>(R.id.bottomButton).let {
                if (it.visibility == View.VISIBLE)
                    R.dimen.dimens_75dp
                else
                    R.dimen.sushi_spacing_base
            }

            fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.homeRecyclerView)
                .setPaddingFromResourcesDefault(
                    bottom = bottomPadding
                )
        }
    }
}
