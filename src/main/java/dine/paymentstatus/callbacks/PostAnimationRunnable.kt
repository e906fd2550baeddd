/*
 * Runnable that, each time it runs, tells the payment status fragment to start its Lottie
 * animation.
 */
package dine.paymentstatus.callbacks

import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.lib.data.image.AnimationData

class PostAnimationRunnable(data: AnimationData?, val fragment: DinePaymentStatusFragment) : Runnable {
    override fun run() {
        fragment.startLottieAnimation()
    }
}
