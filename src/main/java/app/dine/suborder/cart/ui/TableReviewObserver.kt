/*
 * For each emitted DineTableReviewInitModel, while the fragment is added and its activity alive,
 * publishes an event keyed by CanonicalKeyBeta, opens DineTableReviewActivity in a fresh task,
 * then closes the cart by dismissing the fragment and telling its host.
 */
package app.dine.suborder.cart.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBusImpl
import app.location.CanonicalKeyBeta
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel

class TableReviewObserver<T>(
    val fragment: DineSuborderCartFragment
) : Observer<T> {
    override fun onChanged(o: T?) {
        (o as DineTableReviewInitModel)?.let { initModel ->
            fragment.takeIf(Fragment::isAdded)?.let { frag ->
                frag.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    EventBusImpl.publish(Event(CanonicalKeyBeta, ""))
                    val thankCustomerIntent =
                        DineTableReviewActivity.createIntent(activity, initModel)
                    // NEW_TASK together with CLEAR_TASK clears the existing task before the review
                    // activity starts, so it becomes the task's root and back does not return to
                    // the cart.
                    thankCustomerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    thankCustomerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(thankCustomerIntent)
                    // Dismissal and the host callback run after startActivity; host is nullable,
                    // so without a host only the dismiss happens.
                    fragment.dismiss()
                    fragment.host?.onCartDismissed()
                }
            }
        }
    }
}
