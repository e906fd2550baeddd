/*
 * Click handler that dismisses the bottom sheet and then cancels the dismiss animator held in the
 * shared reference, if one is set.
 */
package app.valdelix.ui

import android.animation.ObjectAnimator
import android.view.View
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixBottomSheet
import java.util.concurrent.atomic.AtomicReference

internal class SheetCancelClickListener(val sheet: ValdeLixBottomSheet, val dismissAnimatorRef: AtomicReference<ObjectAnimator?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
        dismissAnimatorRef.get()?.cancel()
    }
}
