/*
 * Shows each emitted value as a short toast, using the fragment's activity as context; the value
 * must be a String or null.
 */
package app.edition.form.additional.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment

class ToastMessageObserver<T>(val fragment: EditionFormAdditionalFragment): Observer<T> {
    override fun onChanged(model: T) {
        Toast.makeText(
            fragment.activity, model as String?,
            Toast.LENGTH_SHORT
        ).show()
    }
}
