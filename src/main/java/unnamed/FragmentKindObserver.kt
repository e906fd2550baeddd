package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * Shows or hides one of the crystal V2 page's two child fragment containers, told apart by kind:
 * 0 the top (map) fragment's, 1 the bottom sheet fragment's. A null value leaves the container as
 * it is; a container the layout lacks is skipped.
 */
class FragmentKindObserver<T>(private val kind: Int, private val fragment: CrystalFragmentV2) : Observer<T> {
    override fun onChanged(t: T) {
        val visible = t as? Boolean ?: return
        val id = when (kind) {
            0 -> R.id.base_fragment_container
            1 -> R.id.bottom_sheet_fragment_container
            else -> return
        }
        fragment.view?.findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
