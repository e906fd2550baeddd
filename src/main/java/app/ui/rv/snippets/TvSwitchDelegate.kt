/*
 * Wraps a TvSwitchTextLayout, which receives the shared TvSwitchInteraction, in a
 * DelegatingViewHolder for ZTvSwitchDataWithEndText items.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.tvswitch.TvSwitchInteraction
import app.ui.tvswitch.TvSwitchTextLayout
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText

class TvSwitchDelegate(
    val interaction: TvSwitchInteraction

) : CardWidthRenderer<ZTvSwitchDataWithEndText>(
    clazz = ZTvSwitchDataWithEndText::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTvSwitchDataWithEndText> {
        // Unlike most delegates here, it sets no layout params and calls no per-screen sizing
        // helper.
        val tvSwitchTextLayout =
            TvSwitchTextLayout(parent.context, interaction = interaction)
        return DelegatingViewHolder<ZTvSwitchDataWithEndText>(tvSwitchTextLayout)
    }
}
