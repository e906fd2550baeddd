package unnamed

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/**
 * The location search fragment's one-shot events: mode 0 asks for the device's place, mode 1
 * shows a message, mode 2 shows the search bar (or, when the search type offers no searching,
 * the separator in its place).
 */
class LiveEventObserver(private val mode: Int, private val fragment: LocationSearchFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!fragment.isAdded) return
        when (mode) {
            0 -> fragment.requestLocation()
            1 -> {
                val message = value as? String
                if (!message.isNullOrEmpty()) Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val searchable = value as? Boolean ?: return
                fragment.binding.searchBar.visibility = if (searchable) View.VISIBLE else View.GONE
                fragment.binding.separator.visibility = if (searchable) View.GONE else View.VISIBLE
            }
        }
    }
}
