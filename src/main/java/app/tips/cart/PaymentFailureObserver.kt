/*
 * Shows a payment failure panel on the tips sheet, filling its title, subtitle and two buttons
 * from the failure data, or hides it when the data is null.
 */
package app.tips.cart

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import unnamed.TipsRetryClickListener

class PaymentFailureObserver(val bottomSheet: TipsCartBottomSheet) : Observer<PaymentFailureData?> {
    override fun onChanged(failure: PaymentFailureData?) {
        val pgFailure = bottomSheet.requireView().findViewById<FrameLayout>(R.id.pg_failure)
        // A null failure still passes null texts and fresh listeners to the hidden panel's views.
        pgFailure.visibility = if (failure == null) View.GONE else View.VISIBLE
        pgFailure.setOnTouchListener(PgFailureTouchListener)
        pgFailure.findViewById<ZTextView>(R.id.tv_fail_title).setText(failure?.title)
        pgFailure.findViewById<ZTextView>(R.id.tv_fail_subtitle).setText(failure?.message)
        // Missing buttons are skipped; the retry button gets listener code 0 and the change button
        // code 1, each carrying the same failure.
        pgFailure.findViewById<ZButton>(R.id.btn_retry)?.apply {
            text = failure?.buttonText
            setOnClickListener(TipsRetryClickListener(0, bottomSheet, failure))
        }
        pgFailure.findViewById<ZButton>(R.id.btn_change)?.apply {
            text = failure?.tryAgainText
            setOnClickListener(TipsRetryClickListener(1, bottomSheet, failure))
        }
    }
}
