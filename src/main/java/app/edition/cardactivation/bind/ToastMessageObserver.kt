/*
 * Shows each non-null string emission as a short toast.
 */
package app.edition.cardactivation.bind

import android.widget.Toast
import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import androidx.lifecycle.Observer

class ToastMessageObserver<T>(private val fragment: EditionCardActivationFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val message = t as String?
        message?.let {
            // Skips the toast when the fragment is not added or its activity is finishing or
            // destroyed, so a late message never reaches a dead activity context.
            fragment.takeIf { it.isAdded }?.activity?.let { a ->
                if (!a.isFinishing && !a.isDestroyed) {
                    Toast.makeText(a, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
