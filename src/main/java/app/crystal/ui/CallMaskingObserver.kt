/*
 * Accepts call masking updates and discards every one of them, null included.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData

object CallMaskingObserver : Observer<CallMaskingData?> {
    override fun onChanged(it: CallMaskingData?) {
        // Intentionally does nothing.
    }
}
