/*
 * Resizes the fragment's bottom sheet from a Boolean. True uses state 3 at full screen height, and
 * false uses state 4 with a height taken from addBookingResult.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.zomato.ui.android.utils.ViewUtils
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure16(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(it: Boolean): Unit = with(fragment) {
        if (it) {
            fragment.updateBottomSheet(3, ViewUtils.getScreenHeight())
        } else {
            // When this chain yields null, the height falls back to half the screen height,
            // truncated by toInt; for example, 1921 gives 960.
            fragment.updateBottomSheet(
                4,
                fragment.addBookingResult?.getRetryCount() ?: (ViewUtils.getScreenHeight() * 0.5).toInt()
            )
        }
    }
}
