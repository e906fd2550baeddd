/*
 * Inflates a fee snippet row and binds an EditionFeeSnippetModel to it. Binding colours the row
 * background, gives the top line, bottom line and guideline one shared stroke colour, then fills
 * two matching sections, left and right, each with a price, a discount and a description text.
 * Each colour falls back to a fixed grey resource when getColorFromData returns null, and each
 * strike-through flag is set or cleared on every bind.
 */
package edition.onboarding.renderer

import android.graphics.Paint
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.edition.onboarding.viewholder.EditionFeeViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionFeeSnippetModel
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.view.ViewGroup

class EditionFeeSnippetRenderer : BaseScaleRenderer<EditionFeeSnippetModel, EditionFeeViewHolder>(EditionFeeSnippetModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): EditionFeeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_fee_snippet, parent, false)
        return EditionFeeViewHolder(view)
    }

    override fun bindView(
        item: EditionFeeSnippetModel,
        holder: EditionFeeViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            view.apply {
                // When getColorFromData returns null for bgColor, the row takes sushi_grey_100
                // instead.
                setBackgroundColor(getColorFromData(context, item.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100))
            }

            // One resolved stroke colour goes to all three dividers; when it is null the run
            // branch gives all three sushi_grey_200, so they always match each other.
            getColorFromData(view.context, item.strokeColor)?.let {
                topLine.setBackgroundColor(it)
                bottomLine.setBackgroundColor(it)
                guideline.setBackgroundColor(it)
            } ?: run {
                val color = ContextCompat.getColor(view.context, R.color.sushi_grey_200)
                topLine.setBackgroundColor(color)
                bottomLine.setBackgroundColor(color)
                guideline.setBackgroundColor(color)
            }

            firstOriginalText.setZTextDataDefault(ZTextData.create(13, item.leftSection?.priceData))
            // The flag is cleared in the else branch too because holders are recycled, and a row
            // bound earlier with strike-through would otherwise keep it.
            if(item.leftSection?.priceData?.isStrikeThrough == true){
                firstOriginalText.paintFlags = firstOriginalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            else{
                firstOriginalText.paintFlags = firstOriginalText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            firstDiscountText.setZTextDataDefault(ZTextData.create(13, item.leftSection?.discountData))
            firstDescriptionText.setZTextDataDefault(ZTextData.create(13, item.leftSection?.titleData))

            // The right section repeats the left one step for step, reading rightSection instead
            // of leftSection.
            secondOriginalText.setZTextDataDefault(ZTextData.create(13, item.rightSection?.priceData))
            if(item.rightSection?.priceData?.isStrikeThrough == true){
                secondOriginalText.paintFlags = secondOriginalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            else{
                secondOriginalText.paintFlags = secondOriginalText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            secondDiscountText.setZTextDataDefault(ZTextData.create(13, item.rightSection?.discountData))
            secondDescriptionText.setZTextDataDefault(ZTextData.create(13, item.rightSection?.titleData))
        }

    }
}
