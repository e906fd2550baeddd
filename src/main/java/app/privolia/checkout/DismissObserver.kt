package app.privolia.checkout

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import n7.r.u

class DismissObserver(private val fragment: FWCartFragment) : u<Void> {
    /**
     * Any emission, including null, dismisses the fragment.
     */
    override fun Tl(value: Void?) {
        fragment.dismiss()
    }
}
