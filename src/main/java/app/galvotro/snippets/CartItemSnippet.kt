/*
 * Renders a cart line item in a RecyclerView. createViewHolder inflates the cart item layout and
 * passes the snippet's listener to a CartItemViewHolder, which looks up its views once. bindView
 * fills the texts from the item's cartItem and sets the stepper count. It then either disables the
 * stepper or attaches a new CartStepperListener that changes the same GalvotroCartItemData. The
 * description is read from that data on every bind, so messages written by the stepper listener
 * survive view recycling.
 */
package app.galvotro.snippets

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.data.GalvotroCartItemData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class CartItemSnippet (val listener: CartItemListener?=null) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(GalvotroCartItemData::class.java) {

    /**
     * listener is a var, and CartStepperListener reads it at click time, so whichever value is
     * current when a tap happens is the one notified.
     */
    class CartItemViewHolder(val rootView: View, var listener: CartItemListener?) : RecyclerView.ViewHolder(rootView) {
        val leftContainer: LinearLayout?
        val leftTitle: ZTextView?
        val leftSubtitle: ZTextView?

        val title: ZTextView?
        val subtitle: ZTextView?
        val rightSubtitle: ZTextView?

        val strikedSubtitle: ZTextView?

        val stepper: ZStepper?

        init {
            leftContainer = rootView.findViewById(R.id.leftContainer)
            leftTitle = rootView.findViewById(R.id.leftTitle)
            leftSubtitle = rootView.findViewById(R.id.leftSubtitle)

            title = rootView.findViewById(R.id.title)
            subtitle = rootView.findViewById(R.id.subtitle1)
            strikedSubtitle = rootView.findViewById(R.id.strikedSubtitle)
            rightSubtitle = rootView.findViewById(R.id.rightSubtitle)

            stepper = rootView.findViewById(R.id.stepper)

            // The grey stroked background is applied in init, so it is set once per holder instead
            // of on every bind.
            leftContainer?.apply {
                (ContextCompat.getColor(this.context, R.color.sushi_grey_100)).let {
                    setStrokedBackgroundDefault(
                        this,
                        it,
                        context.resources.getDimension(R.dimen.corner_radius_base),
                        0,
                        0
                    )
                }
            }

            strikedSubtitle?.apply {
                // Strike-through is added to the existing paint flags rather than replacing
                // them.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.galvotro_cart_item, parent, false)
        return CartItemViewHolder(view, listener)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // Throws ClassCastException for any other item type; this renderer is registered only for
        // GalvotroCartItemData.
        val data = data as GalvotroCartItemData
        val vh = holder as CartItemViewHolder?

        super.bindView(data, holder)

        vh?.apply {

            val cartItem = data.cartItem
            leftSubtitle.setZTextDataDefault(ZTextData.create(24, cartItem.leftSubtitle))
            leftTitle.setZTextDataDefault(ZTextData.create(24, cartItem.leftTitle))

            subtitle.setZTextDataDefault(ZTextData.create(24, cartItem.subtitle))
            strikedSubtitle.setZTextDataDefault(ZTextData.create(23, cartItem.strikedOutSubtitle, textColorData = com.zomato.ui.lib.R.color.sushi_grey_500))

            title.setZTextDataDefault(ZTextData.create(24, cartItem.title))

            // The shown quantity comes from data.count, not from cartItem, so a recycled holder
            // shows the count of the item it now holds.
            stepper?.let { it.setCountWithType(data.count, 1, 1, it.animateCount) }

            // Clearing the interface keeps a holder reused for a disabled item from still carrying
            // the previous item's CartStepperListener and changing that item's count.
            if(cartItem.disabled == true) {
                stepper?.setInactive()
                stepper?.setStepperInterface(null)
            } else {
                stepper?.setActive()
                // A null maxCount becomes Int.MAX_VALUE, which leaves no practical cap.
                stepper?.setMaxCount(cartItem.maxCount ?: Int.MAX_VALUE)
                // A new listener is built on each bind, so clicks act on the cartItem and data
                // currently bound to this holder.
                stepper?.setStepperInterface(CartStepperListener(cartItem, this, data))
            }

            rightSubtitle?.apply {
                // CartStepperListener may have replaced description with the max-limit or info
                // text, so rebinding shows the latest message.
                setZTextDataDefault(data.description)
            }
        }
    }

    /**
     * Both callbacks run after data.count has already been changed, so implementations see the new
     * value.
     */
    interface CartItemListener {
        fun onItemIncremented(data : GalvotroCartItemData)
        fun onItemDecremented(data : GalvotroCartItemData)
    }
}
