/*
 * Renders a feed card with an image, a formatted title, two subtitles, a promo tag, config-driven
 * padding and an optional right toggle wired to the holder's listener. bindView keeps the item on
 * the holder itself as snippetData, and rebindView later reads that stored copy. rebindView
 * handles two payload kinds. A TogglePayload swaps the bookmark icon between its fill and line
 * glyphs based on the stored toggle's selection. A ToastPayload shows a toast through ToastHelper,
 * handing over the action listener only when it is an ActionHandler.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decor.ButtonBinder
import app.rv.holders.BaseScaleRenderer
import app.spans.RichTextFormatter
import app.toast.ActionCardViewHolder
import app.toast.ToastHelper
import app.ui.callbacks.ToggleListener
import app.ui.snippet.data.ToastPayload
import app.ui.snippet.toggle.TogglePayload
import com.library.zomato.ordering.R.layout
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.zomato.ui.lib.R.string
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import feed.snippet.truncatedtext.FeedSnippetType4ViewHolder

class FeedSnippetType4Delegate(private val actionListener: FeedSnippetType4ViewHolder.FeedSnippetType4Listener) :
    BaseScaleRenderer<FeedSnippetType4Data, FeedSnippetType4ViewHolder>(FeedSnippetType4Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): FeedSnippetType4ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(layout.item_feed_snippet_type_4, parent, false)
        return FeedSnippetType4ViewHolder(view, actionListener)
    }

    override fun bindView(item: FeedSnippetType4Data, holder: FeedSnippetType4ViewHolder?) {
        super.bindView(item, holder)

        // A null holder skips every step below.
        holder?.let {
            // It is stored first, and rebindView depends on it because it never reads the item
            // passed in.
            it.snippetData = item

            it.image.setImageDataDefault(item.imageData)

            it.title.apply {
                // The title is hidden when titleData is missing or its text is null or blank.
                // Otherwise the text is formatted with false as the flag, and no link movement is
                // set here.
                it.snippetData?.titleData?.let { titleData ->
                    val textValue = titleData.text?.takeIf { value -> value.isNotBlank() }
                    textValue?.let { text ->
                        visibility = View.VISIBLE
                        setText(RichTextFormatter.format(text, false))
                    } ?: run { visibility = View.GONE }
                } ?: run { visibility = View.GONE }
            }

            it.subtitle.setTextDataDefault(it.snippetData?.subtitleData)
            it.subtitle2.setTextDataDefault(it.snippetData?.subtitle2Data)

            // Null tag data is passed through fromTagData, and setZTagDataWithVisibility decides
            // what is shown.
            it.promoTag.setZTagDataWithVisibility(ZTagData.fromTagData(it.snippetData?.tagData))

            val layoutConfigData = it.snippetData?.layoutConfigData
            // Padding changes only when config exists; otherwise the current padding stays.
            layoutConfigData?.let { config ->
                it.backgroundLayout.setPaddingRelative(
                    getPixelOffset(it.backgroundLayout.context, config.paddingStart),
                    getPixelOffset(it.backgroundLayout.context, config.paddingTop),
                    getPixelOffset(it.backgroundLayout.context, config.paddingEnd),
                    getPixelOffset(it.backgroundLayout.context, config.paddingBottom)
                )
            }

            val rightToggle = it.snippetData?.rightToggleButton
            // The listener is cast with as?, so it becomes null if it is not a ToggleListener. A
            // missing uniqueId becomes "". Without toggle data, rightAction is not touched.
            rightToggle?.let { button ->
                ButtonBinder.bindToggleButton(it.rightAction, button, it.listener as? ToggleListener, button.uniqueId ?: "")
            }
        }
    }

    override fun rebindView(
        item: FeedSnippetType4Data,
        holder: FeedSnippetType4ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // The payload's own fields are not read. The icon follows isSelected on the stored
            // toggle data, which must already hold the new state.
            if (it is TogglePayload) {
                holder?.apply {
                    snippetData?.rightToggleButton?.let { toggleButton ->
                        val rightAction = rightAction
                        val isTextSelected = toggleButton.isSelected
                        val toggleType = toggleButton.toggleType ?: ""
                        // Only the "bookmark" type changes the icon. Any other type, or a null one
                        // mapped to "", does nothing.
                        when (toggleType) {
                            "bookmark" -> {
                                // Selected with a present view shows the fill glyph; anything else
                                // takes the false branch. There, a null rightAction skips the call
                                // through the safe call, so an unselected toggle shows the line
                                // glyph.
                                when (rightAction != null && isTextSelected) {
                                    true -> rightAction.setIconFont(
                                        rightAction,
                                        rightAction.context.getString(string.icon_font_bookmark_fill)
                                    )

                                    false -> rightAction?.setIconFont(
                                        rightAction,
                                        rightAction.context.getString(string.icon_font_bookmark_line)
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (it is ToastPayload) {
                holder?.apply {
                    // If actionListener is not an ActionHandler, the cast gives null and the toast
                    // is shown with no handler.
                    ToastHelper.show(itemView, it.toastType2ActionData, actionListener as? ActionCardViewHolder.ActionHandler)
                }
            }
        }
    }
}
