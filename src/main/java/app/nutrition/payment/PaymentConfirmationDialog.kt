/*
 * Bottom-sheet dialog that shows the order summary and fills a progress bar over a fixed time,
 * then closes itself and runs the data's finish callback. init builds the rounded sheet and wires
 * the cancel button, and show binds the texts and starts a fresh animator each time. The cancel
 * button and cancel() stop that animator, and its cancel handler drops its listeners so the finish
 * callback is skipped.
 */
package app.nutrition.payment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.ui.base.NavBarAwareDialog
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class PaymentConfirmationDialog(context: Context, private val data: NutritionCartPaymentConfirmationData) :
    NavBarAwareDialog(context) {
    /**
     * Holds only the animator from the latest show and stays null until show runs.
     */
    private var progressAnimator: ObjectAnimator? = null
    private val maxProgress = 100
    private val durationMillis: Long = 4000

    init {
        val bottomSheet =
            View.inflate(context, R.layout.layout_nutrition_cart_payment_confirmation_dialog, null)
        bottomSheet.setRoundedBackground(
            context.resources.getColor(R.color.sushi_white),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_large)
        )
        setContentView(bottomSheet)

        findViewById<ZButton>(R.id.cancelButton)?.setOnClickListener {
            dismiss()
            progressAnimator?.cancel()
        }

    }

    /**
     * Cancelling the dialog, for example by back press, must stop the animator first, or its end
     * callback would still run onFinishLambda.
     */
    override fun cancel() {
        progressAnimator?.cancel()
        super.cancel()
    }

    override fun show() {
        super.show()
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(data.title)
        findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(data.subtitle1)
        findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(data.subtitle2)
        findViewById<ZTextView>(R.id.subtitle3).setZTextDataDefault(data.subtitle3)
        findViewById<ZTextView>(R.id.subtitle4).setZTextDataDefault(data.subtitle4)
        findViewById<ZButton>(R.id.cancelButton)?.setDataWithVisibility(data.cancelButton)

        findViewById<ZProgressBar>(R.id.progressBar)?.apply {
            // Progress is reset to 0 so a dialog shown again starts from empty.
            progress = 0
        }

        progressAnimator = ObjectAnimator.ofInt(findViewById<ZProgressBar>(R.id.progressBar), "progress", 0, maxProgress)

        progressAnimator?.apply {
            duration = durationMillis
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    dismiss()
                    data.onFinishLambda()
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    // After a cancel the animator still calls onAnimationEnd. Clearing the
                    // listeners here means that end call finds none, so the dialog does not also
                    // run onFinishLambda.
                    progressAnimator?.listeners?.clear()
                }
            })

            start()
        }
    }
}
