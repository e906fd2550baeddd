/*
 * Renders one promo card: title, subtitle with an optional tappable know-more link, image, tag,
 * voucher code and an apply button. setData sets visibility, colours and click listeners again on
 * each call, so a reused card drops the previous promo's state. Taps go to the optional
 * PromoItemListener with the promo last bound. The applicability object selects one of three
 * styles. With no applicability, tapping the voucher code applies the promo. An applicable promo
 * gets an accent apply button. A non-applicable promo gets a grey apply button whose tap shakes
 * the error line instead of applying.
 */
package app.promo.ui.item

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.snippet.types.SubtextSpan
import app.ui.animation.DataReceiver
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo.FwPromoData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.fonts.FontWrapper
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setTextData
import com.zomato.zimageloader.ZImageLoader

class PromoItemView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: PromoItemListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<FwPromoData> {
    /**
     * Receives taps on the know-more link and on the apply actions, along with the promo bound at
     * the time of the tap.
     */
    interface PromoItemListener {
        fun onViewMoreClicked(promoData: FwPromoData?)
        fun onApplyClicked(promoData: FwPromoData?)
    }

    /**
     * Click lambdas read this field when tapped, so they always see the promo from the latest
     * setData.
     */
    var promoData: FwPromoData? = null

    /**
     * Inflates the card layout into this LinearLayout and attaches the scale state-list animator
     * to it.
     */
    init {
        View.inflate(context, R.layout.fw_item_promo, this)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
    }

    /**
     * Every branch below sets both visibility and content, because the same view can be rebound
     * with a different promo.
     */
    override fun setData(promoData: FwPromoData) {
        this.promoData = promoData
        (findViewById<View>(R.id.title) as TextView).text = this.promoData?.title
        if (!TextUtils.isEmpty(this.promoData?.subTitle)) {
            (findViewById<View>(R.id.subtitle) as TextView).visibility = VISIBLE
            // The link is appended only when both knowMoreText and a non-empty terms list exist.
            // Otherwise the plain subtitle is shown.
            if (!TextUtils.isEmpty(this.promoData?.knowMoreText) && !CollectionUtils.isNullOrEmpty(
                    this.promoData?.terms
                )
            ) {
                val knowMore = (
                        if (this.promoData?.knowMoreText != null) this.promoData?.knowMoreText
                        else ""
                        )!!
                // Tapping the link reports onViewMoreClicked. The underline is switched off while
                // keeping the other link styling from super.
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(tv: View) {
                        if (listener != null) {
                            listener.onViewMoreClicked(this@PromoItemView.promoData)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                // Falls back to "" so the span offsets below are always computed from a non-null
                // string.
                val normal = if (this.promoData  != null && (this.promoData?.subTitle) != null) {
                    promoData!!.subTitle
                } else {
                    ""
                }!!
                val mSubtextSpan =
                    SubtextSpan(
                        FontWrapper.getTypeface(FontWrapper.Fonts.Semibold),
                        ResourceHelper.getColor3(R.color.sushi_grey_700),
                        ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_side_padding)
                    )
                // Example: subtitle "Flat 50" (length 7) and knowMore "T&C" (length 3) give "Flat
                // 50 T&C".
                val spannable =
                    SpannableString("$normal $knowMore")
                // The range starts at the space, so with that example it covers characters 7 to
                // 11, which is " T&C".
                spannable.setSpan(
                    clickableSpan,
                    normal.length,
                    normal.length + knowMore.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The same range also gets the semibold grey SubtextSpan. The subtitle is then
                // given LinkMovementMethod, which is needed for the ClickableSpan to receive taps.
                spannable.setSpan(
                    mSubtextSpan,
                    normal.length,
                    normal.length + knowMore.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (findViewById<View>(R.id.subtitle) as ZTextView).movementMethod =
                    LinkMovementMethod.getInstance()
                (findViewById<View>(R.id.subtitle) as TextView).setText(
                    spannable,
                    TextView.BufferType.SPANNABLE
                )
            } else {
                (findViewById<View>(R.id.subtitle) as TextView).text = this.promoData?.subTitle
            }
        } else {
            (findViewById<View>(R.id.subtitle) as TextView).visibility = GONE
        }
        (findViewById<View>(R.id.image) as ImageView).visibility = VISIBLE
        // The image view is made visible and loaded even when the promo has no image value.
        ZImageLoader.loadImage(
            (findViewById<View>(R.id.image) as ZRoundedImageView),
            null,
            this.promoData?.image
        )
        // The apply button and separator show only when applyText is non-empty. The button's click
        // listener may be replaced further down according to applicability.
        if (!TextUtils.isEmpty(this.promoData?.applyText)) {
            (findViewById<View>(R.id.apply_button) as TextView).visibility = VISIBLE
            (findViewById<View>(R.id.apply_button) as TextView).setText(this.promoData?.applyText)
            (findViewById<View>(R.id.apply_button) as TextView).setOnClickListener {
                listener?.onApplyClicked(this@PromoItemView.promoData)
            }
            findViewById<View>(R.id.separator).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.separator).visibility = GONE
            (findViewById<View>(R.id.apply_button) as TextView).visibility = GONE
        }
        // view_details stays hidden on every bind, and the title and subtitle colours are reset to
        // theme defaults.
        findViewById<View>(R.id.view_details).visibility = GONE
        (findViewById<View>(R.id.title) as TextView).setTextColor(
            ResourceHelper.getThemeColor(
                android.R.attr.textColorPrimary
            )
        )
        (findViewById<View>(R.id.subtitle) as ZTextView).setTextColor(
            ResourceHelper.getThemeColor(
                android.R.attr.textColorSecondary
            )
        )
        // With an empty voucher code the view is hidden; a non-empty code sets it back to
        // visible.
        if (!TextUtils.isEmpty(this.promoData?.voucherCode)) {
            (findViewById<View>(R.id.voucher_code) as TextView).visibility = VISIBLE
            (findViewById<View>(R.id.voucher_code) as TextView).text = this.promoData?.voucherCode
            // A non-empty code gets a red-stroked background here. The applicability branches
            // below restyle it again.
            ViewUtils.setStrokedBackgroundWithPadding(
                (findViewById<View>(R.id.voucher_code) as ZTextView),
                ResourceHelper.getColor3(R.color.sushi_red_100),
                ResourceHelper.getDimensionPixelOffset2(R.dimen.twodp).toFloat(),
                ResourceHelper.getColor3(R.color.sushi_red_400)
            )
        } else {
            (findViewById<View>(R.id.voucher_code) as TextView).visibility = GONE
        }
        // Only visibility is set here. No photos are handed to the recycler view in this method.
        if (CollectionUtils.isNullOrEmpty(this.promoData?.photos)) {
            (findViewById<View>(R.id.photo_recycler_view) as RecyclerView).visibility = GONE
        } else {
            (findViewById<View>(R.id.photo_recycler_view) as RecyclerView).visibility = VISIBLE
        }
        // The tag is shown and filled only when tag data exists.
        val tagData = this.promoData?.tag
        if (tagData != null) {
            (findViewById<View>(R.id.promo_tag) as ZTag).visibility = VISIBLE
            (findViewById<View>(R.id.promo_tag) as ZTag).setTagData(tagData)
        } else {
            (findViewById<View>(R.id.promo_tag) as TextView).visibility = GONE
        }
        (findViewById<View>(R.id.subtitle2) as ZTextView).setTextData(
            this.promoData?.subTitle2,
            Int.MIN_VALUE,
            R.color.sushi_grey_700
        )
        (findViewById<View>(R.id.subtitle3) as ZTextView).setTextData(
            this.promoData?.subTitle2,
            Int.MIN_VALUE,
            R.color.sushi_grey_700
        )
        // The applicability object picks the styling. The null case is handled in the last else.
        if (this.promoData?.applicability != null) {
            (findViewById<View>(R.id.voucher_code) as ZTextView).setOnClickListener(null)
            // An applicable promo hides the error line and gets an accent apply button that
            // applies the promo.
            if ((this.promoData?.applicability != null) && (this.promoData?.applicability!!.isIsApplicablePromo)) {
                (findViewById<View>(R.id.subtitle3) as TextView).visibility = GONE
                (findViewById<View>(R.id.apply_button) as ZTextView).setTextColor(
                    ResourceHelper.getThemeColor(
                        android.R.attr.colorAccent
                    )
                )
                (findViewById<View>(R.id.apply_button) as ZTextView).setOnClickListener {
                    listener?.onApplyClicked(this@PromoItemView.promoData)
                }
                (findViewById<View>(R.id.voucher_code) as ZTextView).setTextColor(
                    ResourceHelper.getThemeColor(
                        android.R.attr.textColorPrimary
                    )
                )
                ViewUtils.setStrokedBackgroundWithPadding(
                    (findViewById<View>(R.id.voucher_code) as ZTextView),
                    ResourceHelper.getColor3(R.color.sushi_red_100),
                    ResourceHelper.getDimensionPixelOffset2(R.dimen.twodp).toFloat(),
                    ResourceHelper.getColor3(R.color.sushi_red_400)
                )
                // The early return keeps the grey not-applicable styling that follows from
                // overwriting this state.
                return
            } else if (TextUtils.isEmpty(this.promoData?.applicability?.errorMessage)) {
                (findViewById<View>(R.id.subtitle3) as TextView).visibility = GONE
            } else {
                (findViewById<View>(R.id.subtitle3) as TextView).visibility = VISIBLE
                (findViewById<View>(R.id.subtitle3) as TextView).text =
                    this.promoData?.applicability?.errorMessage
                (findViewById<View>(R.id.subtitle3) as ZTextView).setTextColor(
                    ResourceHelper.getColor3(
                        R.color.sushi_red_700
                    )
                )
            }
            (findViewById<View>(R.id.apply_button) as ZTextView).setTextColor(
                ResourceHelper.getColor3(
                    R.color.sushi_grey_400
                )
            )
            (findViewById<View>(R.id.apply_button) as ZTextView).setOnClickListener {
                // Instead of applying, the tap shakes the error line sideways by 25, 15 and then 6
                // pixels each way over 300 ms before it settles at 0.
                ObjectAnimator.ofFloat(
                    findViewById<ZTextView>(R.id.subtitle3),
                    "translationX",
                    0F, 25F, -25F, 25F, -25F, 15F, -15F, 6F, -6F, 0F
                ).setDuration(300).start()
            }
            (findViewById<View>(R.id.voucher_code) as ZTextView).setTextColor(
                ResourceHelper.getThemeColor(
                    android.R.attr.textColorSecondary
                )
            )
            // The voucher code gets a grey stroke to match the disabled apply button.
            ViewUtils.setStrokedBackgroundWithPadding(
                (findViewById<View>(R.id.voucher_code) as ZTextView),
                ResourceHelper.getColor3(R.color.sushi_grey_100),
                ResourceHelper.getDimensionPixelOffset2(R.dimen.twodp).toFloat(),
                ResourceHelper.getColor3(R.color.sushi_grey_400)
            )
        } else {
            (findViewById<View>(R.id.subtitle3) as TextView).visibility = GONE
            (findViewById<View>(R.id.voucher_code) as ZTextView).setTextColor(
                ResourceHelper.getThemeColor(android.R.attr.colorAccent)
            )
            (findViewById<View>(R.id.voucher_code) as ZTextView).setOnClickListener {
                // With no applicability data, tapping the voucher code applies the promo, in
                // addition to any apply button set up earlier.
                listener?.onApplyClicked(this@PromoItemView.promoData)
            }
            (findViewById<View>(R.id.voucher_code) as ZTextView).setTextColor(
                ResourceHelper.getThemeColor(android.R.attr.textColorPrimary)
            )
            // The same red stroke as at the top of the method is set again, so the voucher looks
            // active.
            ViewUtils.setStrokedBackgroundWithPadding(
                (findViewById<View>(R.id.voucher_code) as ZTextView),
                ResourceHelper.getColor3(R.color.sushi_red_100),
                ResourceHelper.getDimensionPixelOffset2(R.dimen.twodp).toFloat(),
                ResourceHelper.getColor3(R.color.sushi_red_400)
            )
        }
    }
}
