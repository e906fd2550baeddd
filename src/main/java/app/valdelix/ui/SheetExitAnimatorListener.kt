/*
 * Reacts to the bottom sheet's exit animation and dismisses the sheet when it stops. Only a normal
 * end runs the callback and sets the completed flag, both before the dismiss.
 */
package app.valdelix.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixBottomSheet
import java.util.concurrent.atomic.AtomicReference

internal class SheetExitAnimatorListener(val sheet: ValdeLixBottomSheet, val onDismiss: (() -> Unit), val animatorRef: AtomicReference<ObjectAnimator?>) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator?) {
        super.onAnimationCancel(animation)
        // Android calls onAnimationEnd after onAnimationCancel, so the listeners are cleared here
        // to keep the end path from also running.
        animatorRef.get()?.listeners?.clear()
        sheet.dismiss()
    }

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        onDismiss()
        sheet.isCompleted = true
        sheet.dismiss()
    }
}
