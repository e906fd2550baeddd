/*
 * Shows a cart page header with a title, a background image, a foreground image and a button,
 * filled from one data item at a time. setData stores the item in the public data field before
 * binding it. CartHeaderClickListener, attached once in init, reads that field when the button is
 * tapped, so it always acts on the last item bound. Null items or null fields are passed on to the
 * library binding helpers. The container's margins fall back to zero when no layout config is
 * given.
 */
package app.cart.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.cartPageHeader.LorneVioCartV2PageHeaderData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarginsInPx
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import android.view.View
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class CartHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<LorneVioCartV2PageHeaderData?> {

    interface Interaction {
        fun onAction(actionItemData: ActionItemData?, data: LorneVioCartV2PageHeaderData?)
    }

    private val cornerRadius = resources.getDimensionPixelOffset(R.dimen.shimmer_corner_radius).toFloat()
    private val bottomHeight = resources.getDimensionPixelOffset(R.dimen.card_bottom_padding)
    private val dimen0 = resources.getDimensionPixelOffset(R.dimen.dimen_0)

    @JvmField
    var data: LorneVioCartV2PageHeaderData? = null

    private val title: ZTextView
    private val bgImage: ZRoundedImageView
    private val image: ZRoundedImageView
    private val button: ZButton
    private val container1: View

    init {
        inflate(context, R.layout.layout_v2_cart_page_header, this)
        title = findViewById(R.id.title)
        bgImage = findViewById(R.id.bgImage)
        image = findViewById(R.id.image)
        button = findViewById(R.id.button)
        container1 = findViewById(R.id.container1)
        // One listener serves every rebind because it reads data at click time instead of
        // capturing an item.
        button.setOnClickListener(CartHeaderClickListener(this))
    }

    override fun setData(item: LorneVioCartV2PageHeaderData?) {
        // Stored first so clicks arriving after this call see the new item.
        this.data = item

        setZTextDataDefault(title, item?.titleData)
        setZImageDataOrHideDefault(bgImage, item?.bgImageData)
        setZImageDataOrHideDefault(image, item?.imageData)
        ZButton.setDataWithVisibility(button, item?.buttonData)

        // Margins come from the layout config when there is one. Otherwise they are reset to zero,
        // so a reused view does not keep the margins of an earlier item.
        item?.layoutConfig?.run { setMarginsFromLayoutConfig(container1, this) }
            ?: run { container1.setMarginsInPx(dimen0, dimen0, dimen0, dimen0) }

    }

}
