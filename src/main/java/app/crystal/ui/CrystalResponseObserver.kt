/*
 * Observer for Crystal responses whose onChanged ignores every value, including null.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2

object CrystalResponseObserver : Observer<CrystalResponseV2?> {
  override fun onChanged(value: CrystalResponseV2?) {
    // Intentionally does nothing.
  }
}
