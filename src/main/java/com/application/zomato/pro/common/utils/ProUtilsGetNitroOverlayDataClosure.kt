/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.application.zomato.pro.common.utils

object ProUtilsGetNitroOverlayDataClosure : () -> Unit {
    override fun invoke() {
        // no op.
    }
}
