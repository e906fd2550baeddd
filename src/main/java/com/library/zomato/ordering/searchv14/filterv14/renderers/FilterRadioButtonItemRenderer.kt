/*
 * Binds a filter item into a single-choice row with title and subtitle texts, an optional prefix
 * image, a radio button on the left or right, and info texts built at bind time. Old listeners are
 * detached and views are reset first. A fresh check listener is then attached before the checked
 * state is set from the item's isApplied flag. Every bind also reports that state to the holder's
 * callback, and a row click listener is added last.
 */
package com.library.zomato.ordering.searchv14.filterv14.renderers

import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.search.callbacks.ItemCheckListener
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault
import filterv14.adapter.viewholder.FilterRadioButtonViewHolder
import filterv14.adapter.viewholder.RadioCheckChangeListener
import filterv14.adapter.viewholder.RadioClickListener

class FilterRadioButtonItemRenderer(
    val radioButtonListener: ItemCheckListener<FilterObject.FilterItem>
) : BaseScaleRenderer<FilterRadioButtonItemRenderer.Data, FilterRadioButtonViewHolder>(Data::class.java) {

    data class Data(val paramData: FilterObject.FilterItem?) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): FilterRadioButtonViewHolder {
        return FilterRadioButtonViewHolder(parent, radioButtonListener)
    }

    override fun bindView(
        item: Data,
        holder: FilterRadioButtonViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.let { vh ->
            val paramData = item.paramData

            // Both buttons drop their old listeners, so only the button chosen below gets a new
            // one and the hidden button keeps no listener tied to the previously bound item.
            vh.rightRadioButton.setOnCheckedChangeListener(null)
            vh.leftRadioButton.setOnCheckedChangeListener(null)

            vh.titleText.setZTextDataDefault(
                ZTextData.create(
                    bindingType = 24,
                    data = paramData?.textData,
                    themeColor = com.zomato.ui.lib.R.color.sushi_grey_800
                )
            )
            vh.subtitleText.setZTextDataDefault(
                ZTextData.create(
                    bindingType = 12,
                    data = paramData?.subtitleData,
                    themeColor = com.zomato.ui.lib.R.color.sushi_grey_800
                )
            )

            // apply returns the image itself, so the run branch runs only when the item or its
            // prefixImage is null, and that branch hides the image view.
            paramData?.prefixImage?.apply {
                vh.prefixImage.visibility = VISIBLE
                vh.prefixImage.setImageDataDefault(this)
            } ?: run {
                vh.prefixImage.visibility = GONE
            }

            // Only an alignment equal to RIGHT's value puts the button on the right; any other
            // value, a null alignment or a null item shows the left button. The chosen button is
            // kept for the check wiring below.
            val radioButton =
                if (FilterObject.FilterActionAlignment.RIGHT.value == paramData?.alignment) {
                    vh.rightRadioButton.visibility = VISIBLE
                    vh.leftRadioButton.visibility = GONE
                    vh.rightRadioButton
                } else {
                    vh.rightRadioButton.visibility = GONE
                    vh.leftRadioButton.visibility = VISIBLE
                    vh.leftRadioButton
                }

            // Info Text
            vh.infoTextLayout.visibility = VISIBLE
            // Children are cleared on every bind because code fills this layout; without this, a
            // recycled row would stack info texts from earlier items.
            vh.infoTextLayout.removeAllViews()
            vh.infoTextLayout.gravity = Gravity.CENTER_VERTICAL
            // forEach returns Unit, so the layout is hidden only when the item or its infoTexts
            // list is null; an empty list leaves it visible with no children. Each entry adds an
            // optional dimen_12 square icon before its text view.
            paramData?.infoTexts?.forEach { infoText ->
                infoText.prefixImage?.let {
                    vh.infoTextLayout.addView(
                        ImageView(vh.itemView.context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),
                                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12)
                            ).apply {
                                marginEnd = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                            }
                            setZImageDataWithPlaceholder(ZImageData.fromImageData(it))
                        }
                    )
                }
                vh.infoTextLayout.addView(
                    ZTextView(vh.itemView.context).apply {
                        setZTextDataDefault(
                            ZTextData.create(
                                bindingType = 23,
                                data = infoText,
                                themeColor = com.zomato.ui.lib.R.color.sushi_grey_800
                            )
                        )
                        compoundDrawablePadding =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        setPadding(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                    }
                )
            } ?: run {
                vh.infoTextLayout.visibility = GONE
            }

            // The listener is attached before isChecked is set, so if the recycled button's state
            // flips, for example from checked to unchecked, the new listener for this item
            // receives that change.
            radioButton.setOnCheckedChangeListener(
                RadioCheckChangeListener(vh, paramData)
            )
            radioButton.isChecked = paramData?.isApplied == true
            // The callback hears the current state on every bind, including for unchecked items,
            // but only when the item is non-null; a null item leaves the button unchecked and
            // reports nothing.
            paramData?.let {
                vh.callback?.onItemChecked(radioButton.isChecked, it)
            }
            // Taps on the whole row go through a RadioClickListener that is rebuilt on each bind
            // with the current item.
            vh.radioContainer.setOnClickListener(
                RadioClickListener(vh, paramData)
            )

        }
    }
}
