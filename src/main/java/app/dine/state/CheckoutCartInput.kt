package app.dine.state

import com.library.zomato.ordering.dine.commons.DineTipConfig
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

/**
 * What each section builder of the checkout cart (CheckoutCartSectionConverter) reads to work out
 * its updates of the cart list.
 */
sealed class CheckoutCartInput {

    /** The tip pill that is picked, and the tip total text to show beside it. */
    class CartHeaderInput(val activeTipIndex: Int, val text: String?) : CheckoutCartInput()

    /** The tip is cleared: its total goes back to zero and no pill stays picked. */
    class CartBannerInput : CheckoutCartInput()

    /** The tip settings that the cart starts from; without them the tip rows are left as they are. */
    class SubOrderInput(val initialData: DineTipConfig?) : CheckoutCartInput()

    /** A sub-order header at a list position that was tapped, and whether it was expanded. */
    class BillInput(
        val position: Int,
        val header: ZDineMenuSubOrderHeaderData,
        val isExpanded: Boolean
    ) : CheckoutCartInput()

    /** The ids of the rows that a loader replaces while they refresh. */
    class TipInput(val ids: List<String>) : CheckoutCartInput()
}
