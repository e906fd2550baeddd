/*
 * Holds the views of one auto-suggest result row, inflated without attaching to the parent, and
 * binds an optional multiline action button into a given container. Both click paths, the button
 * here and the row through ClickActionListener, resolve a deeplink from an action item. Only a
 * non-empty deeplink goes to the search listener, together with the row's recent-search data,
 * secondary actions and postback params. autoSuggestData and rendererData are assigned from
 * outside after construction. rendererData must be set before any action button is clicked,
 * because the click handler reads it and reading a lateinit before assignment throws.
 */
package app.search.autosuggest.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.common.emptyIfNull
import com.zomato.ui.lib.uitracking.trackEvent as trackClick
import app.search.fragment.listeners.SearchItemListener
import app.uikit.TrackingHelper
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestResRenderer
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.setChildrenAlphaExcept
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class AutoSuggestResViewHolder(viewGroup: ViewGroup, interaction: SearchItemListener? = null) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_res_v14, viewGroup, false)) {
    val content: ViewGroup = itemView.findViewById(R.id.content)
    val resIcon: AppCompatImageView = itemView.findViewById(R.id.res_icon)
    val flexboxGroup: Group = itemView.findViewById(R.id.flexboxGroup)
    val ctaLayout: LinearLayout = itemView.findViewById(R.id.linearCtaLayout)
    val title: ZTextView? = itemView.findViewById(R.id.title)
    val subText: ZTextView? = itemView.findViewById(R.id.subText)
    val infoText: ZTextView? = itemView.findViewById(R.id.infoText)
    val adTag: ZTag = itemView.findViewById(R.id.adTag)
    val overlayView: View = itemView.findViewById(R.id.overlayView)
    val overlayIcon: ZIconFontTextView? = itemView.findViewById(R.id.overlayIcon)
    val ratingView: RatingSnippetItem = itemView.findViewById(R.id.ratingViewHorizontal)

    /**
     * Row data read by the click handlers; while it is null, the recent-search data and secondary
     * actions are passed on as null.
     */
    var autoSuggestData: AutoSuggestData.Data? = null
    lateinit var rendererData: AutoSuggestResRenderer.Data

    val interaction = interaction

    // Deeplink url of the action, empty when the action carries none
    fun resolveDeeplink(deeplinkDat: ActionItemData?): String = emptyIfNull((deeplinkDat?.actionData as? DeeplinkActionData)?.url)

    // Binds a multiline action button into the container, or hides the container when there is none
    fun bindActionButton(container: ViewGroup, buttonData: AutoSuggestData.MultilineActionButton?) {
        if (buttonData != null) {
            // Error state picks the grey shades; otherwise the red ones are used, e.g.
            // errorState=false gives a title in sushi_red_400 and a subtitle in sushi_red_300.
            val textcolor = R.color.sushi_red_400.takeIf { !buttonData.errorState } ?: R.color.sushi_grey_500
            val subTextColor = R.color.sushi_red_300.takeIf { !buttonData.errorState } ?: R.color.sushi_grey_400
            val titleText = container.findViewById<ZTextView>(R.id.title)
            titleText?.setZTextDataDefault(ZTextData.Companion.create(13, buttonData.titleData, color = textcolor))
            val subtitleText = container.findViewById<ZTextView>(R.id.subtitle)
            subtitleText?.setZTextDataDefault(ZTextData.Companion.create(12, buttonData.subTitleData, color = subTextColor))
            if (buttonData.errorState) {
                container.setChildrenAlphaExcept(0.5f, null)
            }
            // The listener is attached even in error state; a click does nothing unless the click
            // action carries a non-empty deeplink url.
            container.setOnClickListener {
                resolveDeeplink(buttonData.clickAction).takeIf { action -> action.isNotEmpty() }?.let {
                    // Copy the common payload of the res card's tracking data with the same table name
                    buttonData.trackingDataList?.forEach { trackingData ->
                        rendererData.autoSuggestData.resCardData?.trackingDataList?.firstOrNull { trackerData ->
                            trackingData.tableName?.let { trackerData.tableName.equals(it, ignoreCase = true) }
                                ?: false
                        }?.commonPayload?.let { payload -> trackingData.commonPayload = payload }
                    }
                    // Tracking runs after the payload copy, so the button's click event carries
                    // the res card's common payload wherever a table name matched.
                    TrackingHelper.instance.trackClick(buttonData)
                    interaction?.onRecentSearchSelected(it, autoSuggestData?.recentSearchData,
                            autoSuggestData?.secondaryClickActions, (buttonData.clickAction?.actionData as? DeeplinkActionData)?.postbackParams)
                }
            }
            // Visibility is set in both branches because a recycled row may reuse a container that
            // an earlier bind hid or showed.
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Runs once per holder at creation, giving the overlay a rounded background in the overlay
     * colour, sized by sushi_spacing_micro.
     */
    init {
        overlayView.setRoundedBackground(ResourceHelper.getColor(
                R.color.overlay_auto_suggest_res), ResourceHelper.getDimension(R.dimen.sushi_spacing_micro))
    }
}
