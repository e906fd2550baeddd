/*
 * Renders ActionButtonData rows. The view holder comes from ActionButtonViewHolder, which gets the
 * callback. On each bind, the item sets the text container margin, the title, the subtitle and the
 * trailing icon. For each of those three views, styled data on the item wins; otherwise a
 * plain-string fallback with a fixed size and theme color is used. Views are looked up by id on
 * every bind, so a missing view is skipped through the safe calls.
 */
package app.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.utils.ResourceHelper
import app.cart.viewholder.ActionButtonViewHolder
import app.cart.viewmodel.ActionButtonViewModel.ActionButtonCallback
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import ui.rv.snap.BaseViewHolder

/**
 * The same callback instance is handed to every view holder this delegate creates.
 */
class ActionButtonDelegate(private val listener: ActionButtonCallback): DataBindingRenderer<ActionButtonData>(ActionButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ActionButtonViewHolder.create(parent, listener)
    }

    override fun bindView(item: ActionButtonData, c: RecyclerView.ViewHolder?) {
        // The holder may be null; the base class binds the item before any view below is adjusted.
        val viewHolder = c as BaseViewHolder<*, *>?
        super.bindView(item, viewHolder)
        val textContainer = viewHolder?.itemView?.findViewById<LinearLayout>(R.id
            .textContainer)
        // Without an image the text gets the base spacing margin; with one it gets the larger
        // size19 dimension, presumably leaving room for the image.
        if (item.image == null) {
            textContainer.setMarginsFromResourcesDefault(R.dimen
                .sushi_spacing_base)
        } else {
            textContainer.setMarginsFromResourcesDefault(R.dimen
                .size19)
        }
        val text = viewHolder?.itemView?.findViewById<ZTextView>(R.id.text)
        // The fallback also runs when the view is missing, but its safe call then does nothing.
        // Otherwise it shows the plain title at size 24 in the theme's primary text color.
        if (item.titleData != null && text != null) {
            text.setZTextDataDefault(item.titleData!!)
        } else {
            text?.setZTextDataDefault(ZTextData.create(textData = TextData(item.title), textSize =
                24, textColorAttr = android.R.attr.textColorPrimary))
        }
        val subtext = viewHolder?.itemView?.findViewById<ZTextView>(R.id.subText)
        if (item.subtitleData != null && subtext != null) {
            // Drawable padding is set in both branches, so a recycled holder never keeps the micro
            // padding from an earlier item that had subtitleData.
            subtext.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            subtext.setZTextDataDefault(item.subtitleData!!)
        } else {
            subtext?.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
            // The fallback shows the plain subtitle at size 21 in the theme's secondary text
            // color.
            subtext?.setZTextDataDefault(ZTextData.create(textData = TextData(item.subtitle), textSize =
                21, textColorAttr = android.R.attr.textColorSecondary))
        }
        val consumableIdBtn = viewHolder?.itemView?.findViewById<ZIconFontTextView>(R.id
            .action_button)
        // Visibility is only set in the fallback path, driven by shouldShowCtaIcon. That path
        // draws a small left-triangle icon-font glyph in grey.
        if(item.iconData != null && consumableIdBtn != null) {
            consumableIdBtn.setIconFontViewDataDefault(item.iconData!!)
        } else {
            consumableIdBtn?.setVisibility(if(!item.shouldShowCtaIcon) View.GONE else View.VISIBLE)
            consumableIdBtn?.text = ResourceHelper.getString(R.string.icon_font_left_triangle_small)
            consumableIdBtn?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400))
        }
    }
}
