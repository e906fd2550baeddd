/*
 * Starts the emitted intent with its request code from the tips bottom sheet.
 */
package app.tips.cart

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

class ActivityResultObserver(val bottomSheet: TipsCartBottomSheet) : Observer<Pair<Intent, Int>?>{
    override fun onChanged(t: Pair<Intent, Int>?) {
        t?.let {
            val fragment = if(bottomSheet.isAdded) bottomSheet else null
            // Comparing with false skips the launch when the sheet is detached or has no activity,
            // because both cases yield null rather than false.
            if (fragment?.activity?.isFinishing == false && fragment.activity?.isDestroyed == false) {
                fragment.startActivityForResult(it.first, it.second)
            }
        }
    }
}
