/*
 * Opens ObriRaActivity with every extra from the emitted bundle. The fragment starts it, so the
 * result for request code 301 returns to the fragment.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity

class CrystalFragmentV2ObserveLiveDataClosure26(
  private val fragment: CrystalFragmentV2
) : (Bundle) -> Unit {

  override fun invoke(it: Bundle) {
    val intent = Intent(fragment.activity, ObriRaActivity::class.java)
    intent.putExtras(it)
    fragment.startActivityForResult(intent, 301)
  }
}
