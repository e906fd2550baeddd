/*
 * Shows a Lottie animation as a list item. The constructor arguments fix the item's size when each
 * holder is created: widthMode 1 forces full width and wrapped height, and any other value uses
 * width and height. bindView finds the animation view by id, applies looping and repeat mode, and
 * loads the animation from the first source the item provides. It then starts playback if the item
 * asks for it.
 */
package app.lornevio.snippets.views

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rv.holders.DataBindingRenderer
import androidx.recyclerview.widget.RecyclerView
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.application.zomato.zomatoPay.views.ZLottieAnimationData

/**
 * When given, width and height go straight into ViewGroup.LayoutParams, so they are pixel sizes or
 * LayoutParams constants. They matter only when widthMode is not 1.
 */
class ZLottieAnimationDelegate(
    val width: Int? = null,
    val height: Int? = null,
    val widthMode: Int = 1
) : DataBindingRenderer<ZLottieAnimationData>(
    ZLottieAnimationData::class.java
) {

    override fun bindView(item: ZLottieAnimationData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        // If holder is null, or the inflated view has no view with this id, binding does nothing.
        holder?.itemView?.findViewById<LottieAnimationView>(R.id.lottie_view)?.let {

            // Minus one repeats forever. A false loop sets the repeat count to zero, so the
            // animation plays once.
            if (item.loop) {
                it.repeatCount = -1
            } else {
                it.repeatCount = 0
            }

            it.repeatMode = item.repeatMode

            // Sources are checked in a fixed order, and only the first non-null one is loaded:
            // rawRes, assetName, jsonString, reader, then url. For example, an item with both
            // assetName and url loads the asset. With no source set, no new animation is loaded.
            when {
                item.rawRes != null -> {
                    it.setAnimation(item.rawRes.toInt())
                }

                item.assetName != null -> {
                    it.setAnimation(item.assetName)
                }

                item.jsonString != null -> {
                    // cacheKey goes only with the JSON string and reader sources.
                    it.setAnimationFromJson(item.jsonString, item.cacheKey)
                }

                item.reader != null -> {
                    it.setAnimation(item.reader, item.cacheKey)
                }

                item.url != null -> {
                    it.setAnimationFromUrl(item.url)
                }
            }

            // Playback starts only after the repeat settings and source are applied. Without
            // autoPlay the animation is loaded but left stopped.
            if (item.autoPlay) {
                it.playAnimation()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_lottie_animation, parent, false)
        // Mode 1: full width and wrapped height; otherwise the given size, wrapping where unset
        if (widthMode == 1) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            view.layoutParams = ViewGroup.LayoutParams(
                width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The holder is a generic BaseViewHolder over the inflated view, with the size chosen
        // above.
        return BaseViewHolder<ZLottieAnimationData, ItemBinder<*>>(view)
    }
}
