/*
 * Binds TitleRvData into an inflated title row: background color, a header button styled as plain
 * text or as a full button, an optional title image, title and subtitle text, optional vertical
 * subtitles, and margins and padding from layout config. The TitleViewHolder keeps the bound item
 * in titleData and observes its visibleLD with hideObserver. bindView detaches that observer from
 * the previous item before rebinding and attaches it to the new one. The same button is the click
 * target, and its buttonData supplies tracking.
 */
package app.ui.rv.snippets

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.state.AppBridgeHolder
import app.rv.holders.BaseScaleRenderer
import f.b.b.a.tracking.TrackingHolder
import app.ui.callbacks.TitleButtonListener
import app.ui.text.item.TitleViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.appendVerticalSubtitles
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.Locale

class TitleRvRenderer(private val actionListener: TitleButtonListener? = null) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(TitleRvData::class.java) {
    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(data, holder)

        (holder as? TitleViewHolder)?.apply {
            // observeForever is not tied to a lifecycle, so the observer must be removed from the
            // old item before titleData is replaced, or a recycled holder keeps reacting to it.
            titleData?.visibleLD?.removeObserver(hideObserver)
            val container = itemView
            titleData = data as TitleRvData

            val bgColor = container.context.getColorFromData(data.bgColor)
            // Without a color the background is cleared, so a recycled row doesn't keep the
            // previous item's color.
            if (bgColor != null) {
                container.setBackgroundColor(bgColor)
            } else {
                container.background = null
            }

            container.findViewById<ZButton>(R.id.seeAllTV)?.apply {
                // A missing type or "text" selects the text-style branch with zero padding and an
                // empty-string fallback; here bgColor is applied as the text color. Any other type
                // gets full button defaults, corner radius and page-side/large padding.
                if (data.buttonData?.type == null || data.buttonData?.type == "text") {
                    // plain text-style button
                    setButtonType(2)
                    text = (data.buttonData?.text) ?: ""
                    setPadding(0, 0, 0, 0)
                    prefixIcon(data.buttonData?.prefixIcon?.code)
                    suffixIcon(data.buttonData?.suffixIcon?.code)
                    context.getColorFromData(data.buttonData?.bgColor)?.let(::setTextColor)
                } else {
                    setDataWithDefaults(
                        data.buttonData,
                        R.dimen.sushi_spacing_micro
                    )
                    setCornerRadius(resources.getDimensionPixelOffset(R.dimen.corner_radius_base))
                    val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    val verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between_large)
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                }
            }



            // Null, empty or blank URLs hide the image with GONE so it takes no space.
            if (!data.titleImage?.url.isNullOrBlank()) {
                container.findViewById<ZRoundedImageView>(R.id.titleImage).setImageDataDefault(data.titleImage)
                container.findViewById<ZRoundedImageView>(R.id.titleImage).visibility = View.VISIBLE
            } else {
                val iconView = container.findViewById<ZRoundedImageView>(R.id.titleImage)
                iconView.visibility = View.GONE
            }

            // The uppercase text is written back into the model, so later styling and other
            // readers of titleData see it; it uses the device's default locale.
            if (data.isAllCaps) data.titleData?.text = data.titleData?.text?.uppercase(Locale.getDefault())

            // bridge may be null, which yields no styled span; the result is used only when
            // data.textData is absent.
            val spannableTitle =
                AppBridgeHolder.bridge?.buildStyledText(
                    data.titleData?.text, null, null, null, null
                )

            container.findViewById<ZTextView>(R.id.titleTv).setZTextDataDefault(
                data.textData
                    ?: ZTextData.Companion.create(
                        36,
                        data.titleData,
                        inlineSpanProcessor = spannableTitle,
                        themeColorResID = R.color.sushi_black,
                        maxLines = 3
                    )
            )

            // A null or empty alignment falls back to Gravity.START.
            container.findViewById<ZTextView>(R.id.titleTv).gravity =
                data.titleData?.alignment?.takeIf { it.isNotEmpty() }?.getGravityFromAlignment()
                    ?: Gravity.START

            container.findViewById<ZTextView>(R.id.subtitleTv).setZTextDataDefault(
                ZTextData.Companion.create(
                    13,
                    data.subtitleData,
                    themeColorResID = R.color.sushi_grey_600
                )
            )

            val builder = SpannableStringBuilder()
            // A null or empty list takes the run branch and hides the view; otherwise all
            // subtitles are appended to one builder and shown as one text.
            data.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let { subtitles ->
                container.findViewById<ZTextView>(R.id.veritcal_subtitles)?.visibility =
                    View.VISIBLE
                appendVerticalSubtitles(
                    builder,
                    container.findViewById<ZTextView>(R.id.veritcal_subtitles).context,
                    subtitles,
                    container.findViewById<ZTextView>(R.id.veritcal_subtitles).context
                        .getPixelOffset(R.dimen.sushi_textsize_200)
                        .toFloat(),
                    ContextCompat.getColor(
                        container.findViewById<ZTextView>(R.id.veritcal_subtitles).context,
                        R.color.sushi_grey_700
                    ),
                    spaceDecoration = "     "
                )
                container.findViewById<ZTextView>(R.id.veritcal_subtitles)?.text = builder

            } ?: run {
                container.findViewById<ZTextView>(R.id.veritcal_subtitles)?.visibility = View.GONE
            }

            // Registered only after titleData points at the new item, pairing with the removal at
            // the top.
            titleData?.visibleLD?.observeForever(hideObserver)

            container.setMarginsFromResources(
                data.layoutConfigData?.marginStart,
                data.layoutConfigData?.marginTop,
                data.layoutConfigData?.marginEnd,
                data.layoutConfigData?.marginBottom
            )

            // Any side missing from layoutConfigData, or a null layoutConfigData, becomes the zero
            // dimension, resetting padding from an earlier bind.
            container.setPadding(
                container.context.getPixelOffset(data.layoutConfigData?.paddingStart ?: R.dimen.dimen_0),
                container.context.getPixelOffset(data.layoutConfigData?.paddingTop ?: R.dimen.dimen_0),
                container.context.getPixelOffset(data.layoutConfigData?.paddingEnd ?: R.dimen.dimen_0),
                container.context.getPixelOffset(data.layoutConfigData?.paddingBottom ?: R.dimen.dimen_0)
            )
        }

    }

    override fun createViewHolder(parent: ViewGroup) = TitleViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_title_vr, parent, false),
        actionListener
    )

    /**
     * Only the see-all button is clickable, not the whole row; the result is null if the layout
     * lacks it.
     */
    override fun getClickView(container: View): View? {
        return container?.findViewById(R.id.seeAllTV)
    }

    /**
     * Expects a TitleRvData, as bindView does; tracking is null when there is no buttonData.
     */
    override fun getTrackingDataProvider(data: UniversalRvData): TrackingHolder? {
        return (data as TitleRvData).buttonData
    }

}
