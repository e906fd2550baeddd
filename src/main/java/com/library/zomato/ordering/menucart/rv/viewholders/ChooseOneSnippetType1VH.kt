/*
 * A ConstraintLayout that inflates menu_custom_choose_one and, on each setData, rebuilds its
 * CheckableGroup with one styled radio button per item. Each button's id is its index in the list.
 * The checked-change callback uses that id to find the item, writes the new checked state into the
 * item, and reports a selection or deselection to the communicator stored by setInteraction. If no
 * communicator has been set, the items' states still change, but nothing is reported.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.menu.herorail.ChooseSnippetCommunicator
import app.ui.animation.DataReceiver
import app.ui.lib.core.views.ChooseSnippetRadioButton
import app.utils.ResourceHelper
import app.ui.checkable.CheckableGroup
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getTextSizeFromData

class ChooseOneSnippetType1VH @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, set, defStyle), DataReceiver<ChooseOneSnippetType1Data?> {

    private var chooseOneInteraction: ChooseSnippetCommunicator? = null

    /**
     * This is looked up on every access, so it only resolves after init has inflated the layout.
     */
    private val radio_group: CheckableGroup
        get() = findViewById(R.id.radio_group)

    fun setInteraction(chooseOneListener: ChooseSnippetCommunicator) {
        chooseOneInteraction = chooseOneListener
    }

    init {
        inflate(context, R.layout.menu_custom_choose_one, this)
    }

    override fun setData(data: ChooseOneSnippetType1Data?) {
        // The old listener is detached first, so no listener is attached while buttons are
        // removed, created and checked below.
        radio_group.setOnCheckedChangeListener(null)
        val itemList = data?.items
        radio_group.removeAllViews()
        // Null data or a null item list leaves the group empty and attaches no listener.
        itemList?.forEachIndexed { index, it ->
            val button = ChooseSnippetRadioButton(
                context, styletitle = R.style.InstructionCustomizationTitleStyle,
                stylesubtitle = 0, type = 1)

            val res = button.context.resources
            with(button) {
                setControlColor(res.getColor(R.color.sushi_red_400))
                setTitleColor(res.getColor(R.color.sushi_grey_900))
                setDefaultColor(res.getColor(R.color.sushi_grey_600))
                setPrimaryTextAppearance(R.style.InstructionCustomizationTitleStyle)
                setSecondaryTextAppearance(R.style.InstructionCustomizationSubtitleStyle)
                // A font in the data overrides the style's title size with a pixel size resolved
                // from that font's size dimension. The subtitle below is handled the same way.
                it.titleData?.font?.let { font ->
                    primaryTextView?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getPixelOffset(context, ZTextView.getTextSizeDimen(font.getTextSizeFromData())).toFloat()
                    )
                }
                it.subtitleData?.font?.let { font ->
                    secondaryTextView?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getPixelOffset(context, ZTextView.getTextSizeDimen(font.getTextSizeFromData())).toFloat()
                    )
                }
                setPrimaryText(it.titleData?.text)
                // A null subtitle leaves the secondary text unset, while the title text is always
                // passed, even when null.
                it.subtitleData?.text?.let { text ->
                    setSecondaryText(text)
                }
                // A null isChecked counts as unchecked.
                isChecked = it.isChecked ?: false
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The id doubles as the list index. For example, the third item gets id 2, and the
            // callback later reads itemList[2].
            button.id = index
            button.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            )

            radio_group.addView(button, layoutParams)
        }

        // on change
        if (itemList != null) {
            // The listener is attached only after every button and its initial checked state are
            // in place.
            radio_group.setOnCheckedChangeListener(object : CheckableGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: CheckableGroup, checkedId: Int, isChecked: Boolean) {
                    // checkedId is the index assigned to the button above, so it maps straight to
                    // the item that changed.
                    val choiceData = itemList?.get(checkedId)
                    choiceData?.let {
                        it.isChecked = isChecked
                        if (isChecked) {
                            chooseOneInteraction?.onSnippetSelected(choiceData)
                        } else {
                            chooseOneInteraction?.onSnippetDeselected(choiceData)
                        }
                    }
                }
            })
        }
    }
}
