/*
 * Binds RiderTipSnippetData into an inflated rider-tip layout inside a RecyclerView. On every
 * bind, bindView sets the title, subtitle, bottom button and tip options to visible or gone
 * according to whether each field is present, so a recycled view never takes its visibility from
 * its previous item. Button clicks and tip option changes go to listener objects built on each
 * bind from this renderer and the current data.
 */
package app.crystal.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import app.snippet.types.SpannableTextFormatter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.ridertip.RiderTipSnippetData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
class RiderTipSnippet(val interaction: RiderTipInteraction) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(RiderTipSnippetData::class.java) {

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself; parent is passed
     * only so the root's layout params are resolved.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimpleViewHolder(inflater.inflate(R.layout.layout_crystal_rider_tip_snippet, parent, false))
    }

    /**
     * Other data types fail the cast with ClassCastException, and with a null holder nothing runs
     * beyond the base binding.
     */
    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val cartRiderTipSnippetData = data as RiderTipSnippetData
        val viewHolder = holder as SimpleViewHolder?
        super.bindView(data, viewHolder)
        viewHolder?.itemView?.apply {
            cartRiderTipSnippetData.title?.let {
                tip_title?.visibility = View.VISIBLE
                tip_title?.setZTextDataDefault(ZTextData.create(23, it, colorAttr = android.R.attr.textColorPrimary))
            } ?: run {
                tip_title?.visibility = View.GONE
            }

            if (cartRiderTipSnippetData.subtitle != null) {
                subtitle?.visibility = View.VISIBLE
                subtitle?.setZTextDataDefault(ZTextData.create(12, cartRiderTipSnippetData.subtitle, colorRes = R.color.sushi_grey_700))
            } else {
                subtitle?.visibility = View.GONE
            }

            // When the size type is 1, the button fills the width and shows rebuilt text with an
            // icon. Other types get wrap-content width and are set from the data as is, and
            // modifiedCharsequence is reset to null so the data carries no span from an earlier
            // bind.
            cartRiderTipSnippetData.bottomButton?.let { bottomButton ->
                if (bottomButton.type.getButtonSizeType() == 1) {
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    give_rider_tip_button?.layoutParams = lp
                    bottomButton.modifiedCharsequence = give_rider_tip_button?.let { button ->
                        val prefixFlag: Boolean = bottomButton.prefixIcon != null

                        // The prefix icon is used when present; otherwise the suffix icon's code
                        // is used, or an empty string when neither exists, while prefixFlag alone
                        // decides placement.
                        val prefixIcon: String = if (bottomButton.prefixIcon != null) {
                            bottomButton.prefixIcon?.code ?: ""
                        } else {
                            bottomButton.suffixIcon?.code ?: ""
                        }

                        val title: String = bottomButton.text ?: ""

                        val iconSize = button.context.getPixelOffset(R.dimen.sushi_textsize_300)

                        // Tinted with the button's background color, or with a fixed red from
                        // resources when that color can't be resolved from the data.
                        val iconColor = context.getColorFromData(bottomButton.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_red_400)
                        val spannableStringBuilder = StringBuilder()

                        // "$" marks where the icon goes, before or after the text
                        spannableStringBuilder.apply {
                            // For text "Add tip" with a prefix icon this builds "$ Add tip"; with
                            // only a suffix icon it builds "Add tip $".
                            val titleText: String = "$"
                            val titlePostfix: String = " "
                            if (prefixFlag) {
                                append(titleText).append(titlePostfix).append(title)
                            } else {
                                append(title).append(titlePostfix).append(titleText)
                            }
                        }
                        // Exactly one icon code, matching the single "$" placeholder.
                        val iconList = mutableListOf<String>()
                        iconList.add(prefixIcon)

                        SpannableTextFormatter.formatSpannedText(button.context, spannableStringBuilder, iconList.toTypedArray(), null, null, false, iconSize.toFloat(), iconColor)
                    }

                    // shouldSetText = false keeps the defaults from writing the plain text, and
                    // the next line then sets the spannable, so these two lines must stay in this
                    // order.
                    give_rider_tip_button?.setDataWithDefaults(cartRiderTipSnippetData.bottomButton, shouldSetText = false)
                    give_rider_tip_button?.text = bottomButton.modifiedCharsequence

                } else {
                    bottomButton.modifiedCharsequence = null
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    give_rider_tip_button?.layoutParams = lp
                    give_rider_tip_button?.setDataWithDefaults(cartRiderTipSnippetData.bottomButton)
                }
                // On each bind, a new click listener holding the current data replaces any earlier
                // one.
                give_rider_tip_button?.visibility = View.VISIBLE
                give_rider_tip_button?.setOnClickListener(RiderTipClickListener(this@apply, this@RiderTipSnippet, cartRiderTipSnippetData))
            } ?: run {
                give_rider_tip_button?.visibility = View.GONE
            }

            if ((cartRiderTipSnippetData.tipButtons?.size ?: 0) > 0) {
                tip_layout.visibility = View.VISIBLE
            } else {
                tip_layout.visibility = View.GONE
            }
            // When the list is empty the layout is only hidden, and its options and listener stay
            // as last set.
            if (!cartRiderTipSnippetData.tipButtons.isNullOrEmpty()) {
                tip_layout.setTipOptions(cartRiderTipSnippetData.tipButtons.orEmpty())
                tip_layout.setCartRiderTipOptionViewListener(RiderTipOptionListener(this@RiderTipSnippet, cartRiderTipSnippetData))
            }
        }
    }
}

// Views of layout_crystal_rider_tip_snippet, looked up by id.
private val View.tip_layout: com.library.zomato.ordering.views.CartRiderTipOptionView get() = findViewById(R.id.tip_layout)
/**
 * Each access runs findViewById again, so bindView repeats the lookup every time it touches one of
 * these views.
 */
private val View.tip_title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.tip_title)
private val View.subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
private val View.give_rider_tip_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.give_rider_tip_button)
