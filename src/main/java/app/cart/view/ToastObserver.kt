/*
 * Shows each string as a short toast, but only while the fragment is attached and its activity is
 * neither finishing nor destroyed; a null string is still passed on.
 */
package app.cart.view

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment

class ToastObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val toast = p0 as String?
        cartFragment.apply {
            val activity = this@apply.activity
            if (this@apply.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed)
                Toast.makeText(this@apply.requireContext(), toast, Toast.LENGTH_SHORT).show()
        }
    }
}
