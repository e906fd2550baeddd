/*
 * Shows two tag lists, positive and negative, each in its own RecyclerView, and turns tag
 * containers into renderable tag items. Both adapters are built in property initializers with a
 * SingleTagSnippetRenderer that points back to this holder. Tag taps therefore arrive in
 * onActionItemSelected, which forwards them to the listener. The two-argument constructor stores
 * the listener, makes the item view clickable, and attaches flow layout managers and adapters.
 * This class never assigns snippetData, so every click is ignored until a caller sets it.
 */
package feed.snippet.truncatedtext

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.social.snippet.PostIdentifiable
import app.ui.rv.snippets.SingleTagSnippetRenderer
import app.ui.text.item.SingleTagViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.SingleTagSnippetDataContainer
import com.zomato.ui.android.layout.flowlayoutmanager.FlowLayoutManager
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData

class HorizontalTagsViewHolder : RecyclerView.ViewHolder, SingleTagViewHolder.SingleTagInteraction {
    /**
     * Read at click time by onActionItemSelected and HorizontalTagsLayoutClickListener; while it
     * is null, tag and row clicks are dropped.
     */
    var snippetData: HorizontalTagsSnippetData? = null
    val positiveTagsLayout: LinearLayout = itemView.findViewById(R.id.horizontalTagsLayoutPositive)
    val positiveTagsRv: RecyclerView = itemView.findViewById(R.id.horizontalTagsRvPositive)
    /**
     * Property initializers run before either constructor body, so createAdapter runs, and hands
     * this holder to the renderer, before listener is assigned.
     */
    val positiveAdapter: UniversalAdapter = createAdapter()
    
    val negativeTagsLayout: LinearLayout = itemView.findViewById(R.id.horizontalTagsLayoutNegative)
    val negativeTagsRv: RecyclerView = itemView.findViewById(R.id.horizontalTagsRvNegative)
    val negativeAdapter: UniversalAdapter = createAdapter()
    
    var listener: HorizontalTagsListener? = null
    
    constructor(itemView: View) : super(itemView)
    
    constructor(
        itemView: View,
        listener: HorizontalTagsListener?
    ) : this(itemView) {
        this.listener = listener
        // The whole item view, not only the tag layouts, reports row clicks.
        itemView.setOnClickListener(HorizontalTagsLayoutClickListener(this))
        
        // Each RecyclerView gets its own FlowLayoutManager, because a layout manager cannot be
        // attached to two RecyclerViews at once.
        positiveTagsRv.layoutManager = FlowLayoutManager()
        positiveTagsRv.adapter = positiveAdapter
        
        negativeTagsRv.layoutManager = FlowLayoutManager()
        negativeTagsRv.adapter = negativeAdapter
    }
    
    /**
     * Called back from the tag renderers. The tapped tag's ActionItemData is passed on with the
     * post and its tracking list; with no snippetData or listener the tap is dropped.
     */
    override fun onActionItemSelected(extraData: ActionItemData) {
        val data = snippetData
        if (data != null) {
            val listener = listener
            if (listener != null) {
                listener.onHorizontalTagItemClicked(
                    data,
                    extraData,
                    data.feedPostTrackingDataList
                )
            }
        }
    }
    
    fun createAdapter(): UniversalAdapter {
        return UniversalAdapter(
            listOf(
                SingleTagSnippetRenderer(this)
            )
        )
    }
    
    /**
     * All four margins get the same value, the dimension resource id sushi_spacing_mini itself. A
     * fresh config is built for every tag.
     */
    fun createLayoutConfig(): LayoutConfigData {
        val spacing = com.zomato.ui.lib.R.dimen.sushi_spacing_mini
        return LayoutConfigData(
            marginTop = spacing,
            marginBottom = spacing,
            marginEnd = spacing,
            marginStart = spacing
        )
    }
    
    /**
     * Maps each container to a tag item, then optionally collapses the list. A container whose
     * data has a postKey gets a "review_tag_search" action carrying that data. A container with no
     * data or no postKey gets "open_post_detail". An empty input returns an empty list.
     */
    fun createTags(
        shouldAddLastRedTag: Boolean,
        tags: List<SingleTagSnippetDataContainer>
    ): List<SingleTagSnippetData> {
        var tagList = tags.map { container ->
            val textData = TextData(
                text = container.data?.text,
                color = container.data?.textColor
            )
            
            // Every tag uses the same white fill and grey border; only the text and its color come
            // from the container.
            val tagData = TagData(
                tagText = textData,
                tagColorData = ColorData("white", "500"),
                borderColor = ColorData("grey", "200")
            )
            
            val tagData1 = ZTagData.fromTagData(
                data = tagData,
                defaultColor = R.color.sushi_grey_900,
                tagType = 3,
                layoutConfigData = createLayoutConfig()
            )
            
            val actionItemData = if (container.data?.postKey != null) {
                ActionItemData(
                    actionType = "review_tag_search",
                    actionData = container.data
                )
            } else {
                ActionItemData(
                    actionType = "open_post_detail"
                )
            }
            
            SingleTagSnippetData(
                tagData = tagData1,
                clickAction = actionItemData
            )
        }
        
        // With the flag set and more than two tags, the first two are kept and the rest become one
        // "+N" tag that opens the post. For example, 5 tags give the first two plus "+3", and 3
        // tags give two plus "+1". With the flag off, or two or fewer tags, the list is returned
        // unchanged.
        if (shouldAddLastRedTag && tagList.size > 2) {
            // Keep the first two tags and summarise the rest in a "+N" tag
            val shortenedList = tagList.take(2).toMutableList()
            val text = "+${tagList.size - 2}"
            val overflowTagData = TagData(
                tagText = TextData(text),
                tagColorData = ColorData("white", "500"),
                borderColor = ColorData("grey", "200")
            )
            
            val overflowZTagData = ZTagData.fromTagData(
                data = overflowTagData,
                defaultColor = R.color.sushi_grey_900,
                tagType = 3,
                layoutConfigData = createLayoutConfig()
            )
            
            shortenedList.add(
                SingleTagSnippetData(
                    tagData = overflowZTagData,
                    clickAction = ActionItemData(
                        actionType = "open_post_detail"
                    )
                )
            )
            tagList = shortenedList
        }
        
        return tagList
    }
    
    interface HorizontalTagsListener {
        fun onHorizontalTagsSnippetLayoutClicked(postIdentifiable: PostIdentifiable?, trackingDataList: List<TrackingData>?)
        fun onHorizontalTagItemClicked(postIdentifiable: PostIdentifiable?, actionItemData: ActionItemData, trackingDataList: List<TrackingData>?)
    }
    
    companion object
}
