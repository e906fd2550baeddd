package payments.kit.ui.vsc.processing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.cards.ZCard

/**
 * State of the Visa single-click processing screen for one card: the message it shows while the
 * payment runs, which steps through the card's transaction texts.
 */
class VscViewModel(@JvmField val paymentData: ZCard) : ViewModel() {
    @JvmField
    val messageText = MutableLiveData<String>()
}
