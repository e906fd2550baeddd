/*
 * Binds an EditionSwitcherModel to a row with a left icon, a right icon and a title between them.
 * For each side it builds an oval GradientDrawable from that action's colours, then sets the icon.
 * A disabled side gets a fixed grey look and no click listener, while an enabled side gets a
 * SwitcherClickListener built from a side index, the holder and the model. The SwitcherInteraction
 * given to the adapter is handed to each holder at creation.
 */
package app.edition.dashboard.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import edition.dashboard.viewholder.SwitcherViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault
import unnamed.SwitcherClickListener

class SwitcherAdapter(val interaction: SwitcherViewHolder.SwitcherInteraction) : BaseScaleRenderer<EditionSwitcherModel, SwitcherViewHolder>(EditionSwitcherModel::class.java) {

    override fun bindView(data: EditionSwitcherModel, holder: SwitcherViewHolder?) {
        super.bindView(data, holder)
        // A null holder ends binding here, after the base class bind has still run.
        holder ?: return
        run {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL

            // strokeColor is read from the action's bgColor and becomes the fill. bgColor is read
            // from the action's strokeColor and becomes the outline, falling back to the fill.
            // With neither colour set, the oval is fully transparent.
            val strokeColor = holder.rootView.context.getColorFromData(data.leftAction?.bgColor) ?: Color.TRANSPARENT
            val bgColor = holder.rootView.context.getColorFromData(data.leftAction?.strokeColor) ?: strokeColor
            // A disabled left action gets a grey 200 fill and outline, or Color.GRAY when
            // getColorFromData returns null. Its click listener is cleared so a reused holder
            // keeps no listener from an earlier bind.
            if (data.leftAction?.isDisabled == true) {
                val stroke = holder.rootView.context.getColorFromData(ColorData("grey", "200")) ?: Color.GRAY
                val bg = holder.rootView.context.getColorFromData(ColorData("grey", "200"))?:Color.GRAY
                drawable.setColor(bg)
                drawable.setStroke(holder.rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), stroke)
                holder.leftIcon.setOnClickListener(null)
            } else {
                drawable.setColor(strokeColor)
                drawable.setStroke(holder.rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), bgColor)
                // 0 marks the left action
                holder.leftIcon.setOnClickListener(SwitcherClickListener(0, holder, data))
            }
            holder.leftIcon.background = drawable
            // Background and icon are set on every bind because holders are reused across rows.
            holder.leftIcon.setIconViewData(data.leftAction?.iconData)

            val drawable1 = GradientDrawable()
            drawable1.shape = GradientDrawable.OVAL

            // The right side repeats the same colour mapping on its own drawable, so the two sides
            // never share one drawable instance.
            val strokeColor1 = holder.rootView.context.getColorFromData(data.rightAction?.bgColor) ?: Color.TRANSPARENT
            val bgColor1 = holder.rootView.context.getColorFromData(data.rightAction?.strokeColor) ?: strokeColor1
            if (data.rightAction?.isDisabled == true) {
                val stroke = holder.rootView.context.getColorFromData(ColorData("grey", "200")) ?: Color.GRAY
                drawable1.setColor(stroke)
                drawable1.setStroke(holder.rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), stroke)
                holder.rightIcon.setOnClickListener(null)
            } else {
                drawable1.setStroke(holder.rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), bgColor1)
                drawable1.setColor(strokeColor1)
                // 1 marks the right action
                holder.rightIcon.setOnClickListener(SwitcherClickListener(1, holder, data))
            }
            holder.rightIcon.background = drawable1
            holder.rightIcon.setIconViewData(data.rightAction?.iconData)
            // The title is rebuilt as a plain TextData from only the text, colour and font of
            // titleData.
            val textData = TextData(data.titleData.text, data.titleData.color, data.titleData.font)
            holder.switcherText.setZTextDataDefault(ZTextData.create(13, textData))
        }
    }

    override fun createViewHolder(parent: ViewGroup): SwitcherViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_switcher, parent, false)
        return SwitcherViewHolder(view, interaction)
    }
}
