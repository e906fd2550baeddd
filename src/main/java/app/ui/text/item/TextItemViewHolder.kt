/*
 * Binds a ZTextViewItemRendererData to a row made of a root LinearLayout, a title and a subtitle
 * ZTextView, which are looked up once in init and reused on every bind. setData hides both texts
 * when the item's visibility is GONE. Otherwise it styles the title (building icon spans when
 * icons are set), styles or hides the subtitle, applies an optional title line limit and then sets
 * the root background. Clicks on either text go through the mutable listener together with the
 * last bound item, so clicks carry null until setData has run once.
 */
package app.ui.text.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.utils.ListUtils
import app.snippet.types.SpannableTextFormatter
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setContainerViewData
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * The constructor listener is copied into a mutable property, so a caller can replace it after
 * construction and later clicks use the new one.
 */
class TextItemViewHolder(itemView: View, listener: ItemClickListener? = null) : RecyclerView.ViewHolder(itemView), DataReceiver<Any?> {
    var itemData : ZTextViewItemRendererData? = null
    var listener : ItemClickListener? = null
    val rootLayout : LinearLayout
    val titleView : ZTextView
    val subtitleView : ZTextView

    init {
        rootLayout = itemView.findViewById(R.id.root)
        titleView = itemView.findViewById(R.id.title)
        subtitleView = itemView.findViewById(R.id.subtitle)
        this.listener = listener
        // Both click handlers read listener and itemData when the click happens, not when init
        // runs, so they always report the latest bound item.
        titleView.setOnClickListener {
            this.listener?.let { it.onItemClick(titleView, itemData) }
        }
        subtitleView.setOnClickListener {
            this.listener?.let { it.onItemClick(subtitleView, itemData) }
        }
    }

    override fun setData(data: Any?) {

        data?.let {
            // Any non-null data that is not a ZTextViewItemRendererData makes this cast throw
            // ClassCastException; null data leaves every view as it was.
            val data = it as ZTextViewItemRendererData
            itemData = data

            // For GONE items only the two texts are hidden; the root background and layout params
            // keep whatever the previous bind set.
            if (it.visiblity != View.GONE) {

                // first set title view
                val titleData = it.textViewItemData.text?.text
                // The title is shown if either the plain text or the prebuilt textData has
                // non-blank text.
                if ((!titleData.isNullOrBlank()) || (!it.textViewItemData.textData?.text.isNullOrBlank())) {
                    titleView.visibility = View.VISIBLE
                    // Holders are reused, so the line limit and ellipsis from an earlier bind are
                    // cleared here; a limit from data.maxLines is applied again further down.
                    titleView.maxLines = Int.MAX_VALUE
                    titleView.ellipsize = null
                    val textItemData = it.textViewItemData

                    // A prebuilt textData wins; only when it is null is one assembled from the
                    // item's separate colour and drawable fields.
                    var titleZTextData = textItemData.textData
                    if (titleZTextData == null) {
                        titleZTextData = ZTextData.create(13, textItemData.text,
                            textColorAttr = textItemData.textColorAttr,
                            staticColor = textItemData.staticColor,
                            iconStart = ListUtils.getNonNullString(textItemData.drawableLeft?.code),
                            iconEnd = ListUtils.getNonNullString(textItemData.drawableRight?.code)
                        )
                    }


                    // Without icons the default setter is enough. With an icon at either end the
                    // title text is built by hand so each icon can be placed inline as a span.
                    if (titleZTextData!!.getIconStart().isEmpty() && titleZTextData.getIconEnd().isEmpty()) {
                        titleView.setZTextDataDefault(titleZTextData)
                        // Int.MIN_VALUE is passed as the fallback, so a result equal to it means
                        // the text data gives no colour, and resolvedColor is used instead when it
                        // is set.
                        if (titleZTextData.getTextColor(titleView.context, Int.MIN_VALUE) == Int.MIN_VALUE && textItemData.resolvedColor != Int.MIN_VALUE) {
                            titleView.setTextColor(textItemData.resolvedColor)
                        }
                    } else {
                        val text = titleZTextData.text.toString()
                        val isStartIcon = titleZTextData.getIconStart().isNotEmpty()
                        // Only one icon colour is passed to the formatter, taken from the start
                        // icon whenever there is one and from the end icon otherwise.
                        val iconColor = if (isStartIcon) titleZTextData.getIconStartColor(titleView.context) else titleZTextData.getIconEndColor(titleView.context)
                        val iconEnd = titleZTextData.getIconEnd()
                        val iconStart = titleZTextData.getIconStart()
                        // Each "$" is a placeholder matched in order with an entry of iconList;
                        // for text "Hi" with both icons the builder holds "$  Hi  $" and iconList
                        // holds [start, end].
                        val sb = StringBuilder()
                        val iconList = ArrayList<String>()
                        if (iconStart != null && iconStart.isNotEmpty()) {
                            sb.append("$")
                            sb.append(" ")
                            sb.append(" ")
                            iconList.add(iconStart)
                        }

                        sb.append(text)

                        if (iconEnd != null && iconEnd.isNotEmpty()) {
                            sb.append(" ")
                            sb.append(" ")
                            sb.append("$")
                            iconList.add(iconEnd)
                        }

                        titleView.text = SpannableTextFormatter.formatSpannedText(
                            titleView.context, sb, iconList.toTypedArray(), null, null, false,
                            titleView.context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(), iconColor
                        )
                        // The text type and colour are set explicitly here because this branch
                        // skips setZTextDataDefault.
                        titleView.setTextViewType(titleZTextData.type ?: 13)
                        titleView.setTextColor(titleZTextData.getTextColor(titleView.context))
                    }

                    titleView.compoundDrawablePadding =
                        titleView.context.getPixelOffset(R.dimen.sushi_spacing_micro)

                    // Padding values from layoutConfigData go through the same getPixelOffset call
                    // that is used with dimension resources.
                    titleView.setPaddingRelative(
                        titleView.context.getPixelOffset(textItemData.layoutConfigData.paddingStart),
                        titleView.context.getPixelOffset(textItemData.layoutConfigData.paddingTop),
                        titleView.context.getPixelOffset(textItemData.layoutConfigData.paddingEnd),
                        titleView.context.getPixelOffset(textItemData.layoutConfigData.paddingBottom)
                    )
                    // A fresh LayoutParams is built on every bind; a null widthType or heightType
                    // falls back to WRAP_CONTENT.
                    val layoutParams = LinearLayout.LayoutParams(
                        textItemData.widthType ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                        textItemData.heightType ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.apply {
                        bottomMargin =
                            titleView.context.getPixelOffset(textItemData.layoutConfigData.marginBottom)
                        topMargin =
                            titleView.context.getPixelOffset(textItemData.layoutConfigData.marginTop)
                        marginStart =
                            titleView.context.getPixelOffset(textItemData.layoutConfigData.marginStart)
                        marginEnd =
                            titleView.context.getPixelOffset(textItemData.layoutConfigData.marginEnd)
                        gravity = textItemData.layoutConfigData.layoutGravity
                    }

                    titleView.apply {
                        this.layoutParams = layoutParams
                        this.gravity = textItemData.layoutConfigData.gravity
                    }

                } else {
                    titleView.visibility = View.GONE
                }

                // Unlike the title, the subtitle has no inline icon path and no line-limit reset;
                // it is always styled through setZTextDataDefault.
                it.subtitleTextViewItemData?.let { it ->
                    subtitleView.visibility = View.VISIBLE
                    val sNippetData = it

                    var subTitleZTextData = sNippetData.textData
                    if (subTitleZTextData == null) {
                        subTitleZTextData = ZTextData.create(
                            13,
                            sNippetData.text,
                            textColorAttr = sNippetData.textColorAttr,
                            staticColor = sNippetData.staticColor,
                            iconStart = ListUtils.getNonNullString(sNippetData.drawableLeft?.code),
                            iconEnd = ListUtils.getNonNullString(sNippetData.drawableRight?.code)
                        )
                    }

                    subtitleView.setZTextDataDefault(subTitleZTextData)
                    // The same Int.MIN_VALUE fallback test as for the title decides whether
                    // resolvedColor is applied.
                    if (subTitleZTextData!!.getTextColor(subtitleView.context, Int.MIN_VALUE) == Int.MIN_VALUE && sNippetData.resolvedColor != Int.MIN_VALUE) {
                        subtitleView.setTextColor(sNippetData.resolvedColor)
                    }
                    subtitleView.compoundDrawablePadding =
                        subtitleView.context.getPixelOffset(R.dimen.sushi_spacing_micro)

                    subtitleView.setPaddingRelative(
                        subtitleView.context.getPixelOffset(sNippetData.layoutConfigData.paddingStart),
                        subtitleView.context.getPixelOffset(sNippetData.layoutConfigData.paddingTop),
                        subtitleView.context.getPixelOffset(sNippetData.layoutConfigData.paddingEnd),
                        subtitleView.context.getPixelOffset(sNippetData.layoutConfigData.paddingBottom)
                    )

                    val layoutParams = LinearLayout.LayoutParams(
                        sNippetData.widthType ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                        sNippetData.heightType ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    layoutParams.apply {
                        bottomMargin =
                            subtitleView.context.getPixelOffset(sNippetData.layoutConfigData.marginBottom)
                        topMargin =
                            subtitleView.context.getPixelOffset(sNippetData.layoutConfigData.marginTop)
                        marginStart =
                            subtitleView.context.getPixelOffset(sNippetData.layoutConfigData.marginStart)
                        marginEnd =
                            subtitleView.context.getPixelOffset(sNippetData.layoutConfigData.marginEnd)
                        gravity = sNippetData.layoutConfigData.layoutGravity
                    }

                    subtitleView.apply {
                        this.layoutParams = layoutParams
                        this.gravity = sNippetData.layoutConfigData.gravity
                    }
                } ?: kotlin.run {
                    subtitleView.visibility = View.GONE
                }

                // Int.MIN_VALUE counts as no limit. A value of 2, for example, clips the title to
                // two lines with an end ellipsis, while null or Int.MIN_VALUE leaves the
                // Int.MAX_VALUE set earlier.
                var maxLines: Number? = data.maxLines
                if (maxLines?.toInt() == Int.MIN_VALUE) {
                    maxLines = null
                }

                maxLines?.let {
                    titleView.maxLines = it.toInt()
                  titleView.ellipsize = TextUtils.TruncateAt.END
                }

                var rendered = false
                // snippetBgColour takes precedence over containerViewData; the elvis branch runs
                // only when snippetBgColour is null, because the first block always yields a
                // value.
                data.snippetBgColour?.run {
                    rendered = true
                    val bgColor = this.getColor(titleView.context)
                    rootLayout.setBackgroundColor(bgColor)
                }?:run {
                    data.containerViewData?.run {
                        rendered = true
                        rootLayout.setContainerViewData(this)
                    }
                }

                // no background colour or container data: reset the container styling
                if (!rendered) {
                    // Passing null resets styling a reused holder may still carry from an earlier
                    // item.
                    rootLayout.setContainerViewData(null)
                }
            } else {
                titleView.visibility = View.GONE
                subtitleView.visibility = View.GONE
            }
        }
    }

    /**
     * Receives the clicked view (title or subtitle) and the last bound item, which is null if no
     * data has been bound yet.
     */
    interface ItemClickListener {
        fun onItemClick(v: View, item: ZTextViewItemRendererData?)
    }
}
