package base.common.ui.utils

import payments.zomato.molecules.PaymentsNoContentView

/** Binding helpers of the payment kit's layouts. */
object CoroutineUtils {

    /**
     * Puts the empty state view in [state], as its paymentsNoContentState attribute does: 1 shows
     * the loader, 2 the error with its retry button; any other value leaves it as it is.
     */
    @JvmStatic
    fun setIndicatorMode(view: PaymentsNoContentView, state: Int) {
        when (state) {
            1 -> view.showLoading()
            2 -> view.setErrorState(view.context)
        }
    }
}
