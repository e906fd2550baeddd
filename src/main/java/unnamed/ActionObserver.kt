package unnamed

import androidx.lifecycle.Observer
import app.ui.view.utils.bindText
import app.ui.view.utils.loadImage
import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity

/**
 * Shows one of the UPI verification page's values: [kind] 0 closes the page once a step state
 * arrives, 1 the header, 2 and 3 the two descriptions, 4 the image (by its url).
 */
class ActionObserver(private val kind: Int, private val activity: VPAVerificationActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value != null) activity.finish()
            1 -> activity.headerText?.let { bindText(it, value as String?) }
            2 -> activity.description1Text?.let { bindText(it, value as String?) }
            3 -> activity.description2Text?.let { bindText(it, value as String?) }
            4 -> activity.imageView?.let { loadImage(it, value as String?) }
        }
    }
}
