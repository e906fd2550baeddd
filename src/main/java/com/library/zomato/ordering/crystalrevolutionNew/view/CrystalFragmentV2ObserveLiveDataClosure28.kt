/*
 * Casts the registry's shared provider to ReviewRouter and asks it to open the order screen with
 * the emitted bundle.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.os.Bundle
import app.bridge.ReviewRouter
import app.di.ProviderRegistry

class CrystalFragmentV2ObserveLiveDataClosure28(
  private val fragment: CrystalFragmentV2
) : (Bundle) -> Unit {

  override fun invoke(it: Bundle) {
    (ProviderRegistry.provider as ReviewRouter).openOrderScreen(fragment.context, it)
  }
}
