/*
 * Shows a payment-pending card: a title, a subtitle, a horizontal list of user items, an action
 * button and an optional rounded background. init inflates the layout and wires the list and the
 * button once. setData then fills the views from each new data object and stores that object, so a
 * later button click reports the current action and data to the interaction. Child views are
 * looked up with findViewById on every access, so they are usable only after init has inflated the
 * layout. The list is centred when it has fewer than centerThreshold items.
 */
package dine.paymentpending.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import dine.timeline.user.UserItemDelegate
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class PaymentPendingView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentPendingInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZDinePaymentPendingSnippetData?> {
    private val title: ZTextView
        get() = findViewById(R.id.title)
    private val subtitle: ZTextView
        get() = findViewById(R.id.subtitle)
    private val rv: RecyclerView
        get() = findViewById(R.id.rv)
    private val button: ZButton
        get() = findViewById(R.id.button)


    // Holds the last non-null data given to setData. The click listener reads it at click time,
    // and it stays null until the first setData.
    private var data: ZDinePaymentPendingSnippetData? = null

    // Assigned in init after the layout is inflated. It is the corner radius of the background
    // that setData may apply.
    private val cornerRadius: Float
    // Rows with fewer items than this are centred instead of start-aligned
    private val centerThreshold = 4
    // One adapter per view, drawing each ZDineUserItem through UserItemDelegate. setupRv replaces
    // or clears its items on every bind.
    private val adapter: UniversalAdapter = UniversalAdapter(
        listOf(UserItemDelegate())
    )

    init {
        // This must run first: every child getter and the listener wiring below depend on the
        // inflated children.
        inflate(context, R.layout.layout_dine_payment_pending, this)
        orientation = VERTICAL
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_micro).toFloat()

        button.setOnClickListener {
            // Both arguments are read when the click happens, so they reflect the most recent
            // setData. Before any data arrives, both are null.
            interaction?.onActionClick(data?.buttonData?.clickAction, data)
        }

        rv.layoutManager = LinearLayoutManager(rv.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        // The list's own size is treated as independent of adapter changes, so item updates don't
        // make it re-measure itself.
        rv.setHasFixedSize(true)
        // For each item, the decoration asks PaymentPendingSpacingProvider how much spacing to
        // leave around it.
        rv.addItemDecoration(
            ConfigurableSpacingDecoration(
                PaymentPendingSpacingProvider()
            )
        )

        rv.adapter = adapter
    }

    // A null or empty list hides the RecyclerView and clears the adapter, so a reused view never
    // shows the previous card's users. Otherwise gravity depends on the count: 3 items is below 4
    // and gets CENTER, while 4 or more get START.
    private fun setupRv(items: List<ZDineUserItem>?) {
        if (!items.isNullOrEmpty()) {
            rv.visibility = View.VISIBLE
            val layoutParams = rv.layoutParams
            // Gravity is changed only when the parent gave LinearLayout params. Assigning them
            // back makes the layout pick up the new gravity.
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.gravity = if (items.size < centerThreshold) Gravity.CENTER else Gravity.START
                rv.layoutParams = layoutParams
            }

            adapter.setItems(items)
        } else {
            rv.visibility = View.GONE
            adapter.clear()
        }
    }

    override fun setData(data: ZDinePaymentPendingSnippetData?) {
        // Null input is ignored, and the previous content and stored data stay as they were.
        if (data == null) return
        this.data = data
        title.setZTextDataDefault(data.title)
        subtitle.setZTextDataDefault(data.subtitle)
        setupRv(data.items)
        button.setDataWithVisibility(data.buttonData)
        // When bgColor is present, the card gets a rounded fill with cornerRadius. When it is
        // absent, the background is cleared so a recycled card doesn't keep another card's colour.
        data.bgColor?.let {
            setRoundedBackground(this, it.getColor(context), cornerRadius)
        } ?: run {
            background = null
        }
    }

    // Receives the button's click action together with the whole card data that was bound when the
    // click happened.
    interface PaymentPendingInteraction {
        fun onActionClick(actionItemData: ActionItemData?, data: ZDinePaymentPendingSnippetData?)
    }

    // Every item gets the same page-side spacing on its left and right, whatever its position.
    class PaymentPendingSpacingProvider : ConfigurableSpacingDecoration.SpacingProvider {
        override fun getSpacingConfiguration(
            adapterPosition: Int,
            view: View,
            parent: RecyclerView
        ): SpacingConfiguration {
            return DineUtils.getSpacingConfiguration(
                spacingLeft = R.dimen.sushi_spacing_page_side,
                spacingRight = R.dimen.sushi_spacing_page_side
            )
        }
    }
}
