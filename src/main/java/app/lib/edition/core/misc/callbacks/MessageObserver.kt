package app.lib.edition.core.misc.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.views.EditionWelveTro

/**
 * Shows each message of the form post as a short toast; null shows nothing.
 */
class MessageObserver(val sheet: EditionWelveTro) : Observer<String?> {
    override fun onChanged(data: String?) {
        data ?: return
        sheet.activity?.let { Toast.makeText(it, data, Toast.LENGTH_SHORT).show() }
    }
}
