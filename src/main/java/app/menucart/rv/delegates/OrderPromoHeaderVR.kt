/*
 * Binds an order promo card in a menu list and builds its view holder. bindView casts the row data
 * to OrderPromo and stores it on the holder. It then fills the optional images, title, subtitle
 * and code text, styling the code as a bordered button with an action only when a code is
 * available. Afterwards it decides whether the separator above the code is shown, and binds the
 * list of icon-text subtitle rows. createViewHolder hands the communicator to each new
 * PromoCodeViewHolder.
 */
package app.menucart.rv.delegates

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.PromoCodeViewHolder
import app.menu.herorail.PromoCodeViewHolder.PromoCodeCommunicator
import app.rv.holders.BaseScaleRenderer
import app.toast.IconTextRowView
import app.ui.SpanTextUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getPrimaryTextColor as defaultTextColor
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader

/**
 * The communicator is only forwarded to the holders; this class never calls it.
 */
class OrderPromoHeaderVR(private val communicator: PromoCodeCommunicator) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(OrderPromo::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val orderPromo = data as OrderPromo
        // A null holder skips everything after the base bind.
        val viewHolder = holder as PromoCodeViewHolder?
        super.bindView(orderPromo, viewHolder)
        viewHolder?.apply {

            // The later reads go through the holder's orderPromo, which this line has just set to
            // the same object.
            this.orderPromo = orderPromo

            // An empty or null image URL hides the image view instead of loading it.
            if (TextUtils.isEmpty(orderPromo.image)) {
                itemView.findViewById<ZRoundedImageView>(R.id.image)?.visibility = View.GONE
            } else {
                ZImageLoader.loadImageSimple(
                    itemView.findViewById<ZRoundedImageView>(R.id.image),
                    this.orderPromo?.image
                )
                itemView.findViewById<ZRoundedImageView>(R.id.image)?.visibility = View.VISIBLE
            }

            itemView.findViewById<ZTextView>(R.id.promo_title)?.setTextOrHideDefault(
                    this.orderPromo?.title
            )

            itemView.findViewById<ZTextView>(R.id.promo_subtitle)?.setTextOrHideDefault(
                this.orderPromo?.subtitle
            )

            itemView.findViewById<ZTextView>(R.id.promo_code)?.setTextOrHideDefault(
                    this.orderPromo?.buttonTitle?.text
            )

            // The code text uses the server colour when it parses, and otherwise the context's
            // primary text colour.
            itemView.findViewById<ZTextView>(R.id.promo_code)?.setTextColor(
                    SpanTextUtils.parseColorOr(
                            this.orderPromo?.buttonTitle?.color,
                            itemView.context.defaultTextColor()
                    )
            )
            // isNullOrEmpty is true for a null promo, so inside this branch orderPromo is non-null
            // and the !! below holds.
            if(!this.orderPromo?.promoImage.isNullOrEmpty()) {
                itemView.findViewById<ZRoundedImageView>(R.id.promo_image).visibility = View.VISIBLE
                ZImageLoader.loadImageWithDrawable(
                    itemView.findViewById<ZRoundedImageView>(R.id.promo_image),
                    null,
                    this.orderPromo!!.promoImage,
                    0,
                    getPlaceholderDrawableDefault(null, itemView.findViewById<ZRoundedImageView>(R.id.promo_image))
                )
            } else {
                itemView.findViewById<ZRoundedImageView>(R.id.promo_image).visibility = View.GONE
            }

            // The code text is styled as a bordered chip, with blue defaults for its fill and
            // border. The action button is shown and enabled with its own text and colour, falling
            // back to red.
            if (this.orderPromo?.codeAvailable == true) {
                itemView.findViewById<ZTextView>(R.id.promo_code)?.setTextViewType(34)
                itemView.findViewById<ZTextView>(R.id.promo_code)?.setAllCaps(true)
                val btnBackgroundColor = SpanTextUtils.parseColorOr(this.orderPromo?.buttonBgColor, ResourceHelper.getColor(R.color.sushi_blue_050))
                val btnBorderColor = SpanTextUtils.parseColorOr(this.orderPromo?.buttonBorderColor, ResourceHelper.getColor(R.color.sushi_blue_400))
                ViewUtils.setBorderedBackground(itemView.findViewById<ZTextView>(R.id.promo_code), btnBackgroundColor, ResourceHelper.getDimension(R.dimen.sushi_spacing_pico), btnBorderColor)
                itemView.findViewById<ZButton>(R.id.promo_action)?.setTextOrHideDefault(this.orderPromo?.buttonSubTitle?.text)
                itemView.findViewById<ZButton>(R.id.promo_action)?.setTextColor(SpanTextUtils.parseColorOr(this.orderPromo?.buttonSubTitle?.color,  ResourceHelper.getColor(R.color.sushi_red_400)))
                itemView.findViewById<ZButton>(R.id.promo_action)?.visibility = View.VISIBLE
                itemView.findViewById<ZButton>(R.id.promo_action)?.isEnabled = true
            } else {
                // Without a code, the code text loses its caps, chip style and background, and the
                // whole code layout is hidden. The separator is made INVISIBLE, so it still takes
                // up its space.
                itemView.findViewById<ZTextView>(R.id.promo_code)?.setAllCaps(false)
                itemView.findViewById<ZTextView>(R.id.promo_code)?.setTextViewType(12)
                itemView.findViewById<ZTextView>(R.id.promo_code)?.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
                itemView.findViewById<ZButton>(R.id.promo_action)?.visibility = View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.promoCodeLayout)?.visibility = View.GONE
                itemView.findViewById<NitroZSeparator>(R.id.promo_code_top_separator)?.visibility = View.INVISIBLE

            }

            // Runs after the branch above, so a promo with no title and no subtitle always ends
            // with the separator GONE, even when a code is available.
            if (this.orderPromo?.title.isNullOrEmpty() && this.orderPromo?.subtitle.isNullOrEmpty()) {
                itemView.findViewById<NitroZSeparator>(R.id.promo_code_top_separator).visibility = View.GONE
            }

            // Fills the vertical subtitles container from the promo's verticalSubTitles list.
            IconTextRowView.bindIconTexts(itemView.findViewById<LinearLayout>(R.id.promo_vertical_subtitles), this.orderPromo?.verticalSubTitles)

        }

    }

    /**
     * Inflates the promo header layout without attaching it; RecyclerView attaches it when the row
     * is laid out.
     */
    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return PromoCodeViewHolder(
                LayoutInflater.from(group.context).inflate(R.layout.item_menu_promo_header, group, false), communicator)
    }
}
