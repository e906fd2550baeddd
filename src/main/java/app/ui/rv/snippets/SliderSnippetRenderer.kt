/*
 * Creates card-width RecyclerView rows for ZSliderSnippetType1Data. It builds a
 * SliderSnippetType1View, hands it the renderer's SliderInteraction, and wraps it in a
 * DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.slider.type1.SliderSnippetType1View
import app.slider.type1.SliderSnippetType1View.SliderInteraction
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data

class SliderSnippetRenderer(private val interaction: SliderInteraction)
    : CardWidthRenderer<ZSliderSnippetType1Data>(
    ZSliderSnippetType1Data::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZSliderSnippetType1Data> {
        val view = SliderSnippetType1View(context = parent.context)
        // The interaction is assigned once at creation, so every view from this renderer shares
        // the same instance.
        view.interaction = interaction
        val holder =  DelegatingViewHolder<ZSliderSnippetType1Data>(view)
        return holder
    }
}
