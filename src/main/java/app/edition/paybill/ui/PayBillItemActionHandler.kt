/*
 * Receives snippet interactions from the pay-bill list and either forwards them to a shared
 * EditionSnippetInteractionHandler or updates the view model's form state and cart button itself.
 * Only the amount paths are handled locally. Text edits and radio-option selection work out an
 * amount, store it on viewModel.state and post new cart button data built from the currency symbol
 * and the state's button text. Selection also redraws the adapter so that no other option stays
 * selected. Checkbox, address, slider, switch and some click callbacks have empty bodies and do
 * nothing.
 */
package app.edition.paybill.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import app.edition.form.interaction.EditionInteractionHub
import app.edition.form.interaction.EditionSnippetInteractionHandler
import app.edition.form.interaction.SnippetInteractionForwarder
import app.ui.snippet.state.UiState
import app.edition.paybill.ui.EditionPayBillViewModelImpl as PayBillViewModel2
import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.lib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.data.textbutton.ZTextButton1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The nullable activity is used only to build the delegate and is not kept as a field.
 */
class PayBillItemActionHandler(
    activity: Activity?,
    val provider: SnippetInteractionForwarder.AdapterProvider,
    val viewModel: PayBillViewModel2
) : EditionInteractionHub {
    /**
     * Built once from the activity and the adapter provider; each forwarded callback reaches the
     * generic edition handling through this instance.
     */
    val actionDelegate: EditionSnippetInteractionHandler =
        EditionSnippetInteractionHandler(activity, provider)

    override fun onButtonClick(data: ZTextButton1Data) {
        actionDelegate.onButtonClick(data)
    }

    /**
     * Treats the typed text as the payable amount, with blank text meaning zero. For example, with
     * currencySymbol "Rs" and text "250", amount becomes 250.0 and the button shows "Rs250".
     */
    override fun onTextEdited(text: String) {
        val state = viewModel.state
        try {
            // Parsing runs before any assignment, so text such as "12a" throws here and leaves
            // displayAmount, amount and the button unchanged.
            val amount = if (!text.isBlank()) text.trim().toFloat() else 0f
            // The display string uses the raw text rather than the trimmed one, so " 250" shows as
            // "Rs 250" while the amount is still 250.0.
            val displayAmount = if (!text.isBlank()) state.currencySymbol + text else state.currencySymbol + "0"
            state.displayAmount = displayAmount
            state.amount = amount
            // postValue hands the value to the main thread later, so after rapid edits observers
            // may see only the last posted button.
            viewModel.cartButtonState.postValue(GenericCartButton.CartButtonData2().apply {
                checkoutData = GenericCartButton.GenericCheckoutData(displayAmount, state.buttonText)
            })
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        actionDelegate.openActionItem(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        actionDelegate.onImageTextType6Click(data)
    }

    override fun onItemClick(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onAddressSelected(addressId: Int?, addressText: String?) {
    }

    override fun onCheckBoxChanged(
        position: Int,
        containerId: String?,
        isSelected: Boolean,
        data: ZCheckBox3Data
    ) {
    }

    override fun onItemSelected(data: ZRadioButtonData, position: Int) {
        actionDelegate.onItemSelected(data, position)
    }

    override fun onCheckChanged(position: Int, containerId: String?, isSelected: Boolean) {
    }

    /**
     * Handles a radio option being picked. An editable option takes its amount from its typed
     * text, and a fixed option takes its button text from its subtitle value. A preset from extras
     * then overrides state.amount, and the adapter is refreshed.
     */
    override fun onSelectionChanged(view: EditText, data: ZRadioButton2Data) {
        val state = viewModel.state
        val adapter = provider.getAdapter()
        if (data.radioButtonData?.isEditable == true) {
            // Blank text in an editable option resets the amount to zero, and the button shows the
            // symbol followed by "0".
            if (data.currentText.isBlank()) {
                state.amount = 0f
                val amount = state.currencySymbol + "0"
                viewModel.cartButtonState.postValue(GenericCartButton.CartButtonData2().apply {
                    checkoutData = GenericCartButton.GenericCheckoutData(amount, state.buttonText)
                })
            } else {
                // Text that does not parse throws before any state changes, so the earlier
                // amount and button stay in place.
                try {
                    state.amount = data.currentText.trim().toFloat()
                    val amount = state.currencySymbol + data.currentText
                    viewModel.cartButtonState.postValue(GenericCartButton.CartButtonData2().apply {
                        checkoutData = GenericCartButton.GenericCheckoutData(amount, state.buttonText)
                    })
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Choosing a fixed option posts the pair (false, null) to viewEvent before the button
            // is updated.
            viewModel.viewEvent.postValue(false to null)
            // The subtitle text is used as-is, without the currency symbol. In this branch
            // state.amount keeps its earlier value unless a preset below replaces it.
            val amount = data.radioButtonData?.subtitleData?.valueText?.text
            viewModel.cartButtonState.postValue(GenericCartButton.CartButtonData2().apply {
                checkoutData = GenericCartButton.GenericCheckoutData(amount, state.buttonText)
            })
        }
        // A preset amount for the selected option takes precedence
        val amountf = state.extras.amountsById?.get(data.radioButtonData?.id)
        // For example, if amountsById maps the chosen id to 500f and the user typed 300,
        // state.amount ends at 500 while the button still shows the typed 300.
        if (amountf != null) {
            state.amount = amountf
        }
        // Walks every adapter item and skips those that are not radio options. The chosen option
        // is always redrawn, and any other option still marked selected is cleared and redrawn.
        adapter?.items?.forEachIndexed { index, any ->
            val data1 = any as? ZRadioButton2Data ?: return@forEachIndexed
            val id = data1.radioButtonData?.id
            // Ids are compared as nullable values, so when the chosen option has a null id, every
            // other option with a null id is also treated as the chosen one and is not cleared.
            if (id == data.radioButtonData?.id) {
                adapter?.notifyItemChanged(index)
            } else {
                if (data1.isSelected) {
                    data1.isSelected = false
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onImageTagClicked(data: TextImageTagData?) {
        actionDelegate.onImageTagClicked(data)
    }

    override fun onSnippetClick(data: EditionFeedSnippetType1Data?) {
        actionDelegate.onSnippetClick(data)
    }

    override fun onCellClicked(data: ZCellData, oldState: UiState, position: Int) {
        actionDelegate.onCellClicked(data, oldState, position)
    }

    override fun onCardClick(data: EditionCardDisplayModel) {
        actionDelegate.onCardClick(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        actionDelegate.onTimelineContainerButtonClicked(data)
    }

    override fun onCardClicked(data: ZV2ImageTextSnippetDataType25?) {
        actionDelegate.onCardClicked(data)
    }

    override fun onSliderValueChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean,
        clickInfo: ZSliderSnippetType1Data?
    ) {
    }

    override fun onItemClick(data: EditionButtonData, position: Int) {
        actionDelegate.onItemClick(data, position)
    }

    override fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?,
        timelineData: TimelineDataType1?,
        isLeftIcon: Boolean,
        id: String?
    ) {
        // The icon side, timeline data and id are ignored; only the action item is opened.
        actionDelegate.openActionItem(actionData)
    }

    override fun onSwitchLeft(switchData: EditionSwitchData?, colors: Int) {
    }

    override fun onSwitchRight(switchData: EditionSwitchData?, colors: Int) {
    }

    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
        actionDelegate.onCardClicked(data)
    }

    override fun onTransactionClicked(transactionModel: EditionTransactionModel?) {
        actionDelegate.onTransactionClicked(transactionModel)
    }
}
