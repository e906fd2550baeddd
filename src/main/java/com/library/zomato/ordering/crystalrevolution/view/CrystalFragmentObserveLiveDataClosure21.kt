/*
 * Opens ObriRaActivity with the received Bundle copied into the intent as extras.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure21(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<Bundle, Unit> {

    override fun invoke(it: Bundle): Unit = with(fragment) {
        // Started through the fragment with request code 301, so the result comes back to the
        // fragment's onActivityResult and must be matched on that code.
        startActivityForResult(
            Intent(
                activity,
                ObriRaActivity::class.java
            ).apply {
                putExtras(it)
            },
            301
        )
    }
}
