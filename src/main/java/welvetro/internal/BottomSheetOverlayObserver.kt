/*
 * Shows each observed overlay on the sheet, passing false as the second argument. Any observed
 * value that is not overlay data makes the cast fail.
 */
package welvetro.internal

import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

internal class BottomSheetOverlayObserver<T>(private val bottomSheet: WelveTro) : Observer<T> {
    override fun onChanged(t: T) {
        val overlayData = t as NitroOverlayData
        bottomSheet.showOverlay(overlayData, false)
    }
}
