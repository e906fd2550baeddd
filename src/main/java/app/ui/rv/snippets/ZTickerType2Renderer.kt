/*
 * Renders ZTickerSnippetType2Data items in ZTickerSnippetType2 views given an optional lifecycle
 * source and ticker listener. The holder is a WindowCallbackViewHolder that gets the ticker view
 * three times: as its view, as data and as window-aware callback. The view with id button is the
 * click view, and the item's bottomButton is its tracking data.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.SimpleRenderer
import app.rv.holders.WindowAwareViewHolder
import app.rv.holders.WindowCallbackViewHolder
import app.snippet.types.LifecycleSource
import f.b.b.a.tracking.TrackingHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import ticker.listener.TickerSnippetListener

class ZTickerType2Renderer(private val interaction : LifecycleSource?, private val actionListener: TickerSnippetListener? = null) : SimpleRenderer<ZTickerSnippetType2Data>(ZTickerSnippetType2Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZTickerSnippetType2Data> {
        val view = ZTickerSnippetType2(parent.context, lifecycleSource = interaction, clickListener = actionListener)
        return WindowCallbackViewHolder<ZTickerSnippetType2Data>(view, data = view, windowAwareCallback = view)
    }

    override fun getClickView(clickableContainer: View): View? {
        return clickableContainer?.findViewById(R.id.button)
    }

    override fun getTrackingDataProvider(item: ZTickerSnippetType2Data): TrackingHolder? {
        // Null when the item has no bottomButton, so no tracking holder is given.
        return item.bottomButton
    }
}
