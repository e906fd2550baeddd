/*
 * Accepts each emitted string and does nothing with it.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

class CrystalFragmentV2ObserveLiveDataClosure23(
  private val fragment: CrystalFragmentV2
) : (String) -> Unit {

  override fun invoke(it: String) {
  }
}
