/*
 * Reacts to the payment status resource of the cart sheet. An error puts the sheet into its error
 * loading state and shows a retry banner, and loading resets the loading state. While the sheet is
 * still added, a success plays an animation whose end listener calls ActivityUtils.open with the
 * promo code and dismisses the sheet. When the animated views are missing or polling is on, the
 * same steps run at once.
 */
package galvotro.cart.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.utils.ActivityUtils
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.zomato.commons.network.Resource
import f.c.a.a.a.a.models.GalvotroPaymentStatusResponse

class CartLoadObserver<T>(val cartSheet: BottomSheetGalvotroPaymentCart) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val resource = t as Resource<GalvotroPaymentStatusResponse>
        when (resource.status) {
            Resource.Status.ERROR -> {
                cartSheet.setLoading(true, true)
                // The banner text uses the response message first, then the resource message, then
                // an empty string.
                cartSheet.showRetryBanner(true, resource.data?.response?.message ?: resource.message ?: "")
            }
            Resource.Status.SUCCESS -> {
                // A success is ignored once the sheet is no longer added.
                if (cartSheet.isAdded) {
                    val successImage = cartSheet.successImage
                    val successMessage = cartSheet.successMessage

                    // The animation needs both views and is skipped while polling.
                    if (successImage != null && successMessage != null && !cartSheet.viewModel.paymentState.isPolling) {

                        // Grow and rotate the success icon, then slide and fade in the message
                        val values = floatArrayOf(0f, 1f)
                        val growAnimator = ObjectAnimator.ofFloat(successImage, View.SCALE_X, *values)
                        val growYAnimator = ObjectAnimator.ofFloat(successImage, View.SCALE_Y, *values)

                        // The set duration of 1000 ms applies to both scale animators, so the icon
                        // grows from 0 to full size in X and Y together and overshoots slightly.
                        val successGrowAnimator = AnimatorSet().apply {
                            playTogether(growAnimator, growYAnimator)
                            setDuration(1000L)
                            interpolator = OvershootInterpolator(1.5f)
                        }

                        // No duration is set here or on its parent set, so the turn from 90 to 0
                        // degrees takes the default 300 ms and ends well before the growth does.
                        val successRotateAnimator = ObjectAnimator.ofFloat(successImage, View.ROTATION, 90f, 0f)
                        successRotateAnimator.interpolator = OvershootInterpolator(1.5f)

                        val startSuccessAnimation = AnimatorSet().apply {
                            playTogether(successGrowAnimator, successRotateAnimator)
                        }

                        val successMessageSlide = ObjectAnimator.ofFloat(successMessage, View.TRANSLATION_Y, 200f, 0f)
                        successMessageSlide.interpolator = OvershootInterpolator(1.2f)
                        // The message becomes visible only when its slide begins, so it stays
                        // hidden while the icon animates.
                        successMessageSlide.addListener(ShowViewOnAnimationStart(successMessage))

                        val successMessageAlphaAnimator = ObjectAnimator.ofFloat(successMessage, View.ALPHA, 0f, 1f)
                        // This animator moves from 0 to 0, so it changes nothing and only holds
                        // the message still for 450 ms before the sequence ends.
                        val successMessageTransitionAnimator =
                            ObjectAnimator.ofFloat(successMessage, View.TRANSLATION_Y, 0f, 0f)
                        successMessageTransitionAnimator.setDuration(450L)

                        val successMessageAnimator = AnimatorSet().apply {
                            playTogether(successMessageSlide, successMessageAlphaAnimator)
                            setDuration(300L)
                        }

                        val finalSuccessAnimation = AnimatorSet().apply {
                            // The three phases run one after another for 1000 ms, 300 ms and 450
                            // ms, so the dismissal comes about 1750 ms after the start.
                            playSequentially(startSuccessAnimation, successMessageAnimator, successMessageTransitionAnimator)
                            addListener(DismissOnAnimationEnd(cartSheet))
                        }

                        finalSuccessAnimation.start()

                        // start returns at once, so these lines run while the animation plays: the
                        // loading state is reset, the loader container is hidden if present, and
                        // showToast is called with false.
                        cartSheet.setLoading(false, false)
                        val loader = cartSheet.view?.findViewById<FrameLayout>(R.id.loader_container)
                        if (loader != null) {
                            loader.visibility = View.GONE
                        }
                        cartSheet.showToast(false, null)
                    } else {
                        // With no activity, nothing happens and the sheet stays open.
                        cartSheet.activity?.let {
                            ActivityUtils.open(it, cartSheet.viewModel.paymentState.promoCode, null)
                            cartSheet.dismissListener?.onDismiss()
                            cartSheet.dismiss()
                        }
                    }
                }
            }
            Resource.Status.LOADING -> {
                cartSheet.setLoading(false, false)
            }
        }
    }
}
