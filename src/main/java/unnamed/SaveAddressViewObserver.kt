package unnamed

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.ui.lib.atom.ZTextView

/**
 * Shows one of the save-address screen's texts: type 0 is the footer text (the save's failure
 * message, shown as a toast), type 1 the hint text (the header's title). Empty texts show nothing.
 */
class SaveAddressViewObserver<T>(private val type: Int, private val fragment: SaveAddressFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val text = value as String?
        if (!fragment.isAdded) return
        when (type) {
            0 -> if (!TextUtils.isEmpty(text)) {
                Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
            }
            1 -> fragment.binding.header.findViewById<ZTextView>(R.id.title)?.text = text.orEmpty()
        }
    }
}
