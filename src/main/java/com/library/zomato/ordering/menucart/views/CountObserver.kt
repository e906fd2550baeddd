/*
 * Applies integer LiveData values to a BaseMenuCustomizationFragment. Type 0 treats the value as
 * an overlay type for the fragment's mOverlay. Type 1 treats it as the dish count for the stepper.
 * Only these two types are handled, and target must be that fragment.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.molecules.ZStepper

/**
 * Observer shared by the integer sources of [BaseMenuCustomizationFragment]; [type] picks the handler.
 */
class CountObserver<T>(val type: Int, val target: Any) : Observer<T> {
    override fun onChanged(t: T) {
        when (type) {
            0 -> {
                val overlayType = t as Int
                val overlay: NitroOverlay<NitroOverlayData> = (target as BaseMenuCustomizationFragment).mOverlay
                overlay.setOverlayType(overlayType)
            }
            1 -> {
                val count = t as Int
                // A missing stepper is skipped, so a count that arrives before it exists is
                // dropped.
                val stepper: ZStepper? = (target as BaseMenuCustomizationFragment).dishStepper
                if (stepper != null) {
                    stepper.setCount(count)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
