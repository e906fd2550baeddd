/*
 * Renders one KYC option model as a card. setData fills an image header, an address block between
 * two separators, an info block and a bullet list built at bind time, and applies line limits from
 * the model. The submit button hands the stored model and position to the listener. The delegate
 * assigns interaction when it creates the view and writes mPosition on each bind, so both are in
 * place before a tap.
 */
package app.edition.kyc.options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.edition.snippet.BulletTextDelegate
import app.ui.animation.DataReceiver
import com.zomato.library.edition.R
import com.zomato.library.edition.options.EditionKYCCardModel
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setContainerViewData
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class EditionKYCCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.cardview.widget.CardView(context, attrs),
    DataReceiver<EditionKYCCardModel> {

    /**
     * Callback the card invokes on submit. Both arguments may be null if the card was never bound
     * or has no position.
     */
    interface OnInteractionListener {
        fun onSubmit(data: EditionKYCCardModel?, position: Int?)
    }

    /**
     * The last bound model, read by the submit click handler.
     */
    var mData: EditionKYCCardModel? = null
    /**
     * The adapter position written by the delegate on bind and passed back on submit.
     */
    var mPosition: Int? = null
    var interaction: OnInteractionListener? = null

    private val titleText: ZTextView?
    private val tagTopText: ZTextView?
    private val topImage: ImageView?
    private val topSeparator: ZSeparator?

    private val addressLayout: LinearLayout?
    private val addressIcon: ZIconFontTextView?
    private val addressTitle: ZTextView?
    private val addressBottomSeparator: ZSeparator?

    private val infoTitle: ZTextView?
    private val infoSubTitle: ZTextView?

    private val bulletHintText: ZTextView?
    private val bulletsLayout: LinearLayout?

    private val submitButton: ZButton?

    init {
        // Passing the card as root attaches the layout's children to this card, so the lookups
        // below search the card itself.
        val root = View.inflate(context, R.layout.list_item_edition_kyc_card, this)
        // Elevation and radius come from dimension resources converted to pixels. The background
        // is always white, whatever the model says.
        cardElevation = context.resources.getDimensionPixelSize(R.dimen.elevation_big).toFloat()
        radius = context.resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_white))

        titleText = root.findViewById(R.id.tv_title)

        tagTopText = root.findViewById(R.id.tag_top)
        topImage = root.findViewById(R.id.iv_top)
        topSeparator = root.findViewById(R.id.separator_kyc_address_top)

        addressLayout = root.findViewById(R.id.ll_kyc_card_address)
        addressIcon = root.findViewById(R.id.iftv_kyc_card_address_left)
        addressTitle = root.findViewById(R.id.tv_kyc_card_address_title)
        addressBottomSeparator = root.findViewById(R.id.separator_kyc_address_bottom)

        infoTitle = root.findViewById(R.id.tv_kyc_card_info_title)
        infoSubTitle = root.findViewById(R.id.tv_kyc_card_info_sub_title)

        bulletHintText = root.findViewById(R.id.tv_mock_kyc_bullet)
        bulletsLayout = root.findViewById(R.id.ll_kyc_card_bullets)

        submitButton = root.findViewById(R.id.btn_kyc_card_submit)
        // The handler reads mData and mPosition at click time, not at construction, so it always
        // reports the latest bind.
        submitButton?.setOnClickListener {
            interaction?.onSubmit(mData, mPosition)
        }
    }

    /**
     * Stores the model in mData and binds every section of the card from it.
     */
    override fun setData(data: EditionKYCCardModel) {
        mData = data
        data?.let {
            titleText?.setZTextDataDefault(
                ZTextData.create(
                    27,
                    it.imageSection?.imageTitle
                )
            )
            tagTopText?.setZTextDataDefault(
                ZTextData.create(
                    13,
                    it.imageSection?.tag?.titleData
                )
            )
            // The tag's container styling is applied after its text, with a spacing dimension
            // passed as the default corner radius.
            tagTopText?.setContainerViewData(it.imageSection?.tag, defaultCornerRadius = R.dimen.sushi_spacing_micro)
            topImage?.setImageDataOrHideDefault(it.imageSection?.imageData)

            topSeparator?.setSeparatorType(0)
            // Both separators use the address section's line color. They fall back to grey 200
            // when the section, its color or the color lookup yields null.
            topSeparator?.setSeparatorColor(
                context.getColorFromData(it.addressSection?.lineColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            )

            addressLayout?.setBackgroundColor(
                context.getColorFromData(it.addressSection?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_white)
            )
            addressIcon?.setIconFontViewDataDefault(
                ZIconData.create(
                    it.addressSection?.leftIcon
                )
            )

            addressTitle?.setZTextDataDefault(
                ZTextData.create(
                    23,
                    it.addressSection?.titleData
                )
            )
            // A null limit means no cap: Integer.MAX_VALUE lets the address wrap freely. The info
            // title, subtitle and bullet hint use the same fallback.
            addressTitle?.setMaxLines(it.addressMaxLines ?: Integer.MAX_VALUE)

            addressBottomSeparator?.setSeparatorType(0)
            addressBottomSeparator?.setSeparatorColor(
                context.getColorFromData(it.addressSection?.lineColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            )

            infoTitle?.setZTextDataDefault(
                ZTextData.create(
                    25,
                    it.infoSection?.titleData
                )
            )
            infoTitle?.setMaxLines(it.infoTitleMaxLines ?: Integer.MAX_VALUE)
            infoSubTitle?.setZTextDataDefault(
                ZTextData.create(
                    23,
                    it.infoSection?.subtitleData
                )
            )
            infoSubTitle?.setMaxLines(it.infoSubTitleMaxLines ?: Integer.MAX_VALUE)

            val bulletSection = it.bulletSection
            bulletsLayout?.apply {
                // Recycled cards still hold the children added by the previous bind. Without this
                // clear, bullets would pile up each time the view is rebound.
                removeAllViews()

                // A missing bullet section hides the whole container. A section with no heading
                // and an empty list still leaves the container visible but empty.
                if (bulletSection == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE

                    // The optional heading is a new text view created on every bind. It is added
                    // before the bullets, so it appears above them.
                    bulletSection.titleData?.let { ZTextView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        setZTextDataDefault(
                            ZTextData.create(
                                25,
                                it
                            )
                        )

                        addView(this)
                    } }

                    bulletSection.bulletList.forEach {
                        // Each bullet gets a fresh holder from a new BulletTextDelegate, whose
                        // view is attached to this layout and then bound. For example, a list of
                        // three entries adds three views below the heading.
                        val viewHolder = BulletTextDelegate().createViewHolder(this)
                        addView(viewHolder.itemView)

                        viewHolder.bind(it)
                    }
                }
            }

            // This limit applies to the hint text view, not to the bullet views added above.
            bulletHintText?.setMaxLines(it.bulletContainerMaxLines ?: Integer.MAX_VALUE)
            // The button's visibility follows the model's button data. Taps on a button whose
            // action is disabled (value 1) are still dropped by EditionKYCCardClickListener.
            submitButton?.updateVisibility(it.button, com.zomato.ui.lib.R.dimen.dimen_0)
        }
    }
}
