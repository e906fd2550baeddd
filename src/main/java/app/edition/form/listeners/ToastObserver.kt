/*
 * Observer that shows each emitted value as a short toast on the fragment's activity; any value
 * that is not a String is passed as null text.
 */
package app.edition.form.listeners

import android.widget.Toast
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import androidx.lifecycle.Observer

class ToastObserver<T>(val fragment: EditionBasicFormFragment) : Observer<T> {
    override fun onChanged(data: T) {
        Toast.makeText(
            fragment.activity,
            data as? String, Toast.LENGTH_SHORT
        ).show()
    }
}
