/*
 * Renders AdsIdentifierData items as an empty spacer. createViewHolder builds a plain View as wide
 * as the parent and as tall as the dimen_0 resource, and bindView binds nothing beyond the base
 * class. The item keeps its place in the list without drawing any content.
 */
package app.menucart.rv.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.AdsIdentifierData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class AdsIdentifierDelegate: BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(AdsIdentifierData::class.java){

    class SpacerViewHolder(private val spacerView: View,itemView: View): RecyclerView.ViewHolder(itemView)

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val itemData = data as AdsIdentifierData
        super.bindView(itemData, holder)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val spacerView = View(parent.context)
        spacerView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
        )
        // The same view goes into both constructor arguments, so the holder's itemView is the
        // spacer itself.
        return SpacerViewHolder(spacerView, spacerView)
    }
}
