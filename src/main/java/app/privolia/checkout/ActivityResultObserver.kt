/*
 * Starts the activity described by each emitted intent from the cart fragment, expecting a result
 * under the paired request code.
 */
package app.privolia.checkout

import android.content.Intent
import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import kotlin.Pair
import androidx.lifecycle.Observer

class ActivityResultObserver(private val fragment: FWCartFragment): Observer<Pair<Intent, Number>> {
    override fun onChanged(intentPair: Pair<Intent, Number>) {
        fragment.startActivityForResult(intentPair.first, intentPair.second.toInt())
    }
}
