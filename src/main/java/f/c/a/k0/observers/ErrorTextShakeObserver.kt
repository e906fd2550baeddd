/*
 * Shakes the OTP fragment's error text each time the observed value changes, ignoring the value
 * itself, and does nothing if the binding or the error view is absent.
 */
package f.c.a.k0.observers

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.animation.CycleInterpolator
import app.main.client.animation.TextColorAnimatorListener
import com.application.zomato.phoneverification.view.OTPVerificationFragment

// Observer for the error message response LiveData
internal class ErrorTextShakeObserver<T>(private val fragment: OTPVerificationFragment) :
    androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        fragment.binding?.let { binding ->
            binding.errorText?.let { errorText ->
                val originalColor = errorText.currentTextColor
                errorText.setTextColor(Color.RED)
                // With a single target value the animation runs from the current offset toward -16
                // px; CycleInterpolator(2f) swings it through two full sine cycles in 400 ms, so
                // it ends where it started.
                ObjectAnimator.ofFloat(errorText, "translationX", -16f).apply {
                    duration = 400L
                    interpolator = CycleInterpolator(2f)
                    addListener(
                        TextColorAnimatorListener(
                            false,
                            errorText,
                            originalColor
                        )
                    )
                    start()
                }
            }
        }
    }
}
