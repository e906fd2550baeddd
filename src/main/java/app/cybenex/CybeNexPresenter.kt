/*
 * Builds list rows from CybeNexData and supplies the renderers that draw them. getRvItems starts
 * with a white spacer and an optional title. Each item then gives an optional top separator, cost
 * row, subtitle and bottom separator, and an optional button comes last. getRenderers pairs these
 * row types with delegates. A button click runs the callback given to setCloseDialogCallback, so
 * that setter must be called for the button to do anything.
 */
package app.cybenex

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.cart.delegates.CartBillItemDelegate
import app.items.SeparatorDelegate
import app.rv.holders.BaseScaleRenderer
import app.ui.SpanTextUtils
import ui.rv.snap.ActionItemClickListener
import app.ui.rv.snippets.ZButtonAdapter
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CybeNexData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonAlignment
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Turns a CybeNexData into list rows: a white spacer, optional title, item rows with
 * separators, then an optional button.
 */
class CybeNexPresenter(
    private val cybeNexData: CybeNexData
) : CybeNexContract {

    /**
     * Stays null until setCloseDialogCallback runs, so a button click before that does nothing.
     */
    private var closeDialogCallback: (() -> Unit)? = null
    /**
     * A dimension resource id, not pixels, which is handed to LayoutConfigData unresolved.
     */
    private val baseSpacing = R.dimen.sushi_spacing_base

    override fun setCloseDialogCallback(closeDialogLambda: () -> Unit) {
        closeDialogCallback = closeDialogLambda
    }

    /**
     * Each call builds a fresh list from cybeNexData, so changes to that data show up on the next
     * call.
     */
    override fun getRvItems(): List<UniversalRvData> {
        val items = mutableListOf<UniversalRvData>()
        // The spacer is always the first row, even when every other part is missing.
        items.add(
            SeparatorItemData(R.color.sushi_white).apply {
                bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
        )
        // The title is skipped when its text is null or empty. When it is shown, the whole title
        // TextData is passed on, not only its text.
        cybeNexData.title?.text?.let {
            if (!it.isEmpty()) {
                items.add(
                    ZTextViewItemRendererData(
                        ZTextViewItemData(
                            textData = cybeNexData.title,
                            layoutConfigData = LayoutConfigData(
                                0, 0, 0, 0, 0,
                                R.dimen.sushi_spacing_mini,
                                baseSpacing,
                                baseSpacing
                            )
                        )
                    )
                )
            }
        }
        // One separator instance is shared by every top and bottom separator, so the list can hold
        // the same object several times.
        val separatorItem = SeparatorItemData(R.color.sushi_grey_200).apply {
            bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        }
        // An item with a bottom separator followed by an item with a top separator gives two
        // separator rows next to each other.
        cybeNexData.items?.forEach {
            if (it.shouldShowTopSeparator) {
                items.add(separatorItem)
            }
            it.itemName?.text?.let { name ->
                if (!name.isEmpty()) {
                    // An item without a name gets no cost row even if it has a cost. A missing
                    // cost shows as an empty string.
                    items.add(
                        CartBillItemData(
                            title = name,
                            originalCost = "",
                            cost = it.displayCost?.text ?: "",
                            titleColor = ResourceHelper.getColor(R.color.sushi_black),
                            costColor = ResourceHelper.getColor(R.color.sushi_black),
                            originalCostColor = ResourceHelper.getColor(R.color.sushi_black),
                            billItemType = "generic_items",
                            savingBgColor = ResourceHelper.getColor(R.color.sushi_white),
                            bgColor = ResourceHelper.getColor(R.color.sushi_white)
                        )
                    )
                }
            }
            it.subtitle?.text?.let { subtitleText ->
                if (!subtitleText.isEmpty()) {
                    // The text type and the base spacing stay the same for every subtitle,
                    // whatever the item.
                    items.add(ZTextViewItemRendererData(
                        ZTextViewItemData(
                            textData = ZTextData.create(
                                textType = 22,
                                rawText = subtitleText
                            ),
                            layoutConfigData = LayoutConfigData(
                                0, 0, 0, 0, 0,
                                baseSpacing,
                                baseSpacing,
                                baseSpacing
                            ),
                            // A parsed color of 0 means "no color", so fall back to black
                            staticColor = SpanTextUtils.parseColorSafe(it.subtitle?.color).takeIf { color -> color != 0 }
                                ?: ResourceHelper.getColor(R.color.sushi_black),
                        )
                    ))
                }
            }
            if (it.shouldShowBottomSeparator) {
                items.add(separatorItem)
            }
        }
        cybeNexData.bottomButton?.let {
            // A null or blank button text falls back to the OK string resource.
            items.add(ZButtonItemRendererData(
                ZButtonItemData(
                    heightType = WRAP_CONTENT,
                    widthType = MATCH_PARENT,
                    buttonType = it.type,
                    buttonDimension = it.size,
                    text = TextData(
                        text = if (it.text?.isNotBlank() == true) it.text else ResourceHelper.getString(R.string.ok),
                        font = it.font
                    ),
                    action = ActionItemData(),
                    buttonColor = it.color,
                    gravity = when (it.buttonAlignment) {
                        // Any alignment other than LEFT or CENTER, null included, places the
                        // button at END.
                        ButtonAlignment.LEFT -> Gravity.START
                        ButtonAlignment.CENTER -> Gravity.CENTER
                        else -> Gravity.END
                    },
                    layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra
                    )
                )
            ))
        }
        // toList returns a copy, so callers cannot change the list built here.
        return items.toList()
    }

    /**
     * The corner radius reuses the macro spacing dimension.
     */
    override fun getCornerRadius(): Float {
        return ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
    }

    /**
     * New renderer instances are created on each call.
     */
    override fun getRenderers(): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return mutableListOf(
            ZTextViewItemDelegate(),
            CartBillItemDelegate(),
            ZButtonAdapter(object : ActionItemClickListener {
                override fun onActionItemClicked(
                    actionItemData: ActionItemData,
                    renderedFullScreen: Boolean
                ) {
                    // The clicked action data is ignored; every click only invokes the close
                    // callback.
                    closeDialogCallback?.invoke()
                }
            }),
            SeparatorDelegate()
        )
    }
}
