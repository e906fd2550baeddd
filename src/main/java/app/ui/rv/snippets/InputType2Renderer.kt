/*
 * Wraps a new InputType2View in a DelegatingViewHolder for each ZInputType2Data item;
 * numberOfItemsPerScreen, default 1, is passed positionally as CardWidthRenderer's second
 * argument.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.switcher.InputType2View
import com.zomato.ui.lib.data.inputtext.ZInputType2Data

class InputType2Renderer(numberOfItemsPerScreen: Int = 1) :
    CardWidthRenderer<ZInputType2Data>(ZInputType2Data::class.java, numberOfItemsPerScreen) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZInputType2Data> =
        InputType2View(parent.context).let { DelegatingViewHolder<ZInputType2Data>(it) }
}
