/*
 * Hosts a horizontal RecyclerView for a snippet and fades one overlay view as the list scrolls.
 * The init block wires a grid layout manager, whose item lookup reads from the shared adapter, and
 * adds a base spacing decoration. The caller must set layoutType before onPrimaryAction, which
 * picks the view to fade and attaches a scroll listener. onSecondaryAction removes every scroll
 * listener on the list. Calling onPrimaryAction twice without onSecondaryAction in between
 * attaches two listeners, and each one keeps its own running scroll total.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.SnippetActionCallbacks
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.HorizontalOverlayRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.SushiRecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HorizontalListOverlayViewHolder(view: View,
                                      list: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
                                      val listener: HorizontalListOverlayViewHolder.ActionButtonListener? = null)
    : RecyclerView.ViewHolder(view), SnippetActionCallbacks {

    val recyclerView: RecyclerView = itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)
    val featureSetText = itemView.findViewById<ZTextView>(R.id.tv_feature_set)
    val overlayImage = itemView.findViewById<ImageView>(R.id.overlay_image)
    val type3Container = itemView.findViewById<View>(R.id.type_3_container)
    /**
     * Read only by onPrimaryAction, so it must be set before that call. The empty default, or any
     * value other than the three handled ones, attaches no listener.
     */
    var layoutType: String = ""

    val adapter = UniversalAdapter(list)

    init {
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            context = itemView.context,
            orientation = 0,
            itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                // Lets the layout manager look up the adapter item at a position, for example to
                // size its span.
                override fun getItem(position: Int): Any? {
                    return adapter.getItem(position)
                }
            }
        )
        // Child views go back to the recycled pool when the list is detached from the window.
        layoutManager.recycleChildrenOnDetach = true

        recyclerView.layoutManager = layoutManager

        // The lambda reads the base spacing dimension from the list's resources for the
        // decoration.
        val di: BaseSpacingConfigurationProvider = BaseSpacingConfigurationProvider({
            recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        })
        recyclerView.addItemDecoration(ConfigurableSpacingDecoration(di))
    }

    // Fades the given view out over half the overlay width of horizontal scroll and restores it at the start.
    fun createScrollListener(view:View?, elevate : Boolean): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        var totalScroll: Float = 0f
        // The view must not be null here, or building the listener throws, even though later lines
        // check it for null.
        val fadeDistance = HorizontalOverlayRenderer.calculateWidth(view!!.context).toFloat()
        val halfFadeDistance = fadeDistance/2
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalScroll += dx
            // Alpha falls linearly from 1 to 0 over the first half of the fade distance. With a
            // fade distance of 400, half is 200, and a total scroll of 50 gives (200 − 50) / 200 =
            // 0.75.
            val fadePercents  = (halfFadeDistance - totalScroll) / halfFadeDistance
            if (fadePercents.toDouble() in 0.0 .. 1.0) {
                // Once alpha drops below 0.9, an elevated view is lowered to translationZ 0 so it
                // no longer casts a shadow over the list.
                if(fadePercents < 0.9 && view != null && elevate){
                    ViewCompat.setTranslationZ(view , 0.0f)
                }
                view?.alpha = fadePercents
            }
            // Past the halfway point, the view is forced fully transparent. Scrolling back to
            // exactly 0 restores full opacity and, when elevate is set, translationZ 10.
            if(totalScroll > halfFadeDistance){
                view?.alpha = 0f;
            }
            else if(totalScroll == 0f){
                if(view != null && elevate){
                    ViewCompat.setTranslationZ(view , 10.0f)
                }

                view?.alpha = 1f;
            }
            // Stores the listener's running horizontal scroll total as a Float on the view's tag.
            view?.tag =  totalScroll;
        }
    }


    override fun onPrimaryAction() {
        when(layoutType){
            "bg_layout_type_1" -> {
                recyclerView.addOnScrollListener(createScrollListener(featureSetText, true))
            }
            "bg_layout_type_2" -> {
                recyclerView.addOnScrollListener(createScrollListener(overlayImage , false))

            }
            "bg_layout_type_3" -> {
                recyclerView.addOnScrollListener(createScrollListener(type3Container, true))
            }
        }
    }
    override fun onSecondaryAction() {
        // Removes all scroll listeners, including any that other code added to this list.
        recyclerView.clearOnScrollListeners()
    }

    interface ActionButtonListener{
        fun onBGActionButtonClicked(actionItem: ActionItemData?)
    }
}
