/*
 * Starts an activity for result from the cart fragment's host activity, using an intent and
 * request code that arrive through LiveData as a Pair.
 */
package app.menucart.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFragment

class ActivityResultObserver<T>(private val fragment: CartFragment) : Observer<T?> {
    override fun onChanged(t: T?) {
        // The value must be a Pair whose second part is a Number; a null or any other type throws
        // here.
        val intentReqCodePair = t as Pair<*, *>
        // Nothing starts while the fragment has no activity.
        fragment.activity?.startActivityForResult(
            intentReqCodePair.first as Intent?,
            (intentReqCodePair.second as Number).toInt()
        )
    }
}
