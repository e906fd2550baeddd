/*
 * Binds a row of toggle buttons whose child views serve as a fixed pool of ZButton slots. bindView
 * sets holder.viewModel.data, hides every slot, then shows and styles one slot per entry in
 * horizontalButtons. It binds each slot with ButtonBinder.bindToggleButtonDefaults from
 * viewModel.getButton(i). rebindView updates like-state in place when a LikePostPayload for the
 * same post arrives, changing the button data objects themselves.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.social.action.payload.LikePostPayload
import app.ui.recycler.decor.ButtonBinder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.getPixelOffset
import feed.snippet.truncatedtext.HorizontalButtonsViewHolder
import feed.snippet.truncatedtext.HorizontalButtonsViewHolder.HorizontalButtonsListener
import feed.snippet.truncatedtext.person.HorizontalButtonsHolder

class HorizontalButtonsDelegate(val listener: HorizontalButtonsListener)
    : BaseScaleRenderer<HorizontalButtonsSnippetData, HorizontalButtonsViewHolder>(HorizontalButtonsSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): HorizontalButtonsViewHolder {
        return HorizontalButtonsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_buttons_snippet, parent, false), HorizontalButtonsHolder(), listener)
    }

    override fun bindView(data: HorizontalButtonsSnippetData, holder: HorizontalButtonsViewHolder?) {
        super.bindView(data, holder)

        holder?.viewModel?.data = data
        holder?.let {
            // Hide every button first; only as many as there is data for are shown again
            val count = holder.layout.childCount
            for (i in 0 until count) {
                holder.layout.getChildAt(i)?.setVisibility(View.GONE)
            }
            val buttonDataList = holder.viewModel?.data?.horizontalButtons
            buttonDataList?.let {
                // Entries beyond the number of slots are dropped. With 4 children and 6 buttons,
                // slots 0 to 3 show. With 4 children and 2 buttons, slots 0 and 1 show and slots 2
                // and 3 stay hidden.
                val maxSize = Math.min(count, buttonDataList.size)
                for (i in 0 until maxSize) {
                    val buttonData = buttonDataList.getOrNull(i)
                    holder.layout.getChildAt(i)?.setVisibility(View.VISIBLE)

                    val buttonView = holder.layout.getChildAt(i) as? ZButton
                    buttonView?.let {
                        // Each slot first gets default ButtonData with size large, then the toggle
                        // binding applies entry i from getButton(i) with a null third argument.
                        it.setDataWithDefaults(ButtonData().apply { size = "large" })
                        ButtonBinder.bindToggleButtonDefaults(buttonView, holder.viewModel?.getButton(i), null)

                        // Vertical padding and top and bottom margins come from layoutConfigData
                        // per button, and start and end padding on each button are zeroed. The
                        // margins are written into the existing params object, and only when it is
                        // a LinearLayout.LayoutParams.
                        holder.viewModel?.data?.layoutConfigData?.let { config ->
                            it.setPaddingRelative(0, it.context.getPixelOffset(config.paddingTop), 0, it.context.getPixelOffset(config.paddingBottom))
                            val params = it.layoutParams as? LinearLayout.LayoutParams
                            params?.let {
                                params.bottomMargin = buttonView.context.getPixelOffset(config.marginBottom)
                                params.topMargin = buttonView.context.getPixelOffset(config.marginTop)
                            }
                        }
                    }
                }
            }

            // The row takes the horizontal padding from config, and its own top and bottom padding
            // are set to 0.
            holder.viewModel?.data?.layoutConfigData?.let { config ->
                it.layout.apply {
                    setPaddingRelative(context.getPixelOffset(config.paddingStart), 0, context.getPixelOffset(config.paddingEnd), 0)
                }
            }
        }
    }

    /**
     * For each LikePostPayload matching this post, every entry whose toggleType is like gets
     * isSelected set to payload.isLiked. That entry is then rebound onto the child at the same
     * index, and other payload types are ignored.
     */
    override fun rebindView(data: HorizontalButtonsSnippetData, holder: HorizontalButtonsViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)

        for(payload in payloads) {
            when (payload) {
                is LikePostPayload -> {
                    if(data.arePostsSame(payload.postId)){
                        holder?.apply {
                            this.viewModel?.data?.horizontalButtons?.withIndex()?.forEach {
                                val index = it.index
                                val button = it.value
                                if(button.toggleType == "like"){
                                    button.isSelected = payload.isLiked
                                    // If that child is missing or not a ZButton, return@apply
                                    // leaves the whole apply block, so later like entries are not
                                    // updated for this payload.
                                    ButtonBinder.bindToggleButtonDefaults(layout.getChildAt(index) as? ZButton ?: return@apply, button, null)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
