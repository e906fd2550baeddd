/*
 * Passes one-time toast messages from a consumable event to the fragment's event listener.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class CrystalMessageObserver(private val fragment: CrystalFragmentV2) : Observer<ConsumableEvent<String>> {
  override fun onChanged(it: ConsumableEvent<String>) {
    val toastMessage = it.getContentIfNotHandled()
    // A null from getContentIfNotHandled shows nothing, and nothing is shown when there is no
    // listener.
    if (toastMessage != null) {
      fragment.eventListener?.showToast(toastMessage)
    }
  }
}
