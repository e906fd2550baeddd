/*
 * Handles snippet events on the card-settings list, and passes almost all of them to a shared
 * snippet handler built from the same activity and interaction. Checkbox and slider changes are
 * handled here instead. Each compares the new value, as a string, with the field's default through
 * the interaction. It calls setLoading(false) when something differs and setLoading(true) when
 * nothing does; in FragmentSettingsBridge these calls enable or disable the submit button. A
 * checkbox change can also uncheck the other boxes named in its deselect ids before that
 * comparison runs.
 */
package edition.cardsettings.interaction

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import app.edition.form.interaction.EditionInteractionHub
import app.edition.form.interaction.EditionSnippetInteractionHandler
import app.ui.snippet.state.UiState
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

class SettingsInteractionHandler(
    private val activity: Activity?,
    private val interaction: SettingsInteraction
) : EditionInteractionHub {

    /**
     * Receives every event that this class does not handle itself.
     */
    private val delegate = EditionSnippetInteractionHandler(activity, interaction)

    override fun onImageTextType43Click(data: ActionItemData?) {
        delegate.openActionItem(data)
    }

    override fun onTimelineType1RightIconClicked(
        actionItemData1: ActionItemData?,
        snippet: TimelineDataType1?,
        shouldOpenActionItem: Boolean,
        type: String?
    ) {
        delegate.openActionItem(actionItemData1)
    }

    override fun onCellClicked(
        cellData: ZCellData,
        currentState: UiState,
        position: Int
    ) {
        delegate.onCellClicked(cellData, currentState, position)
    }

    override fun onImageTagClicked(data: TextImageTagData?) {
        delegate.onImageTagClicked(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        delegate.onTimelineContainerButtonClicked(data)
    }

    override fun onCardClicked(item: ZEditionCardSnippetType1Data?) {
        delegate.onCardClicked(item)
    }


    override fun onAddressSelected(addressId: Int?, addressText: String?) {
        delegate.onAddressSelected(addressId, addressText)
    }

    override fun onSelectionChanged(radioGroup: EditText, radioButtonData: ZRadioButton2Data) {
        delegate.onSelectionChanged(radioGroup, radioButtonData)
    }

    override fun onTextEdited(enteredText: String) {
        delegate.onTextEdited(enteredText)
    }

    override fun onSnippetClick(data: EditionFeedSnippetType1Data?) {
        delegate.onSnippetClick(data)
    }

    override fun onCheckBoxChanged(
        position: Int,
        id: String?,
        isChecked: Boolean,
        data: ZCheckBox3Data
    ) {
        // Stops without touching the list once the activity is finishing or destroyed.
        val nnActivity = activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        } ?: return
        val adapter = interaction.getAdapter()
        // Deselection runs only when the box is being checked and lists ids to clear; e.g.
        // checking a box with deselect ids [b, c] unchecks b and c if they are checked.
        if (isChecked && !data.deselectIDs.isNullOrEmpty()) {
            (adapter?.items)?.forEachIndexed { index, item ->
                val checkBoxData = item as? ZCheckBox3Data
                if (checkBoxData?.isChecked == true && data.deselectIDs?.contains(checkBoxData.id) == true) {
                    checkBoxData.isChecked = false
                    // Redraws only the changed row, so the view shows the cleared state.
                    adapter?.notifyItemChanged(index)
                }
            }
        }
        // Scans the checkbox rows in list order. The first row whose checked state differs from
        // its default enables submit and returns. Each unchanged row disables it, so a full scan
        // with no change leaves submit disabled.
        for (data in adapter?.items.orEmpty()){
            val cb3Data = data as? ZCheckBox3Data
            // Rows without an id are skipped.
            cb3Data?.id?.run {
                // Example: a default of "true" with the box now unchecked compares "false" with
                // "true", so the row counts as changed.
                if (interaction.isValueChanged(this, cb3Data.isChecked.toString())){
                    interaction.setLoading(false)
                    return
                }
                interaction.setLoading(true)
            }
        }
    }


    override fun onSliderValueChanged(
        slider: SeekBar?,
        progress: Int,
        fromUser: Boolean,
        data: ZSliderSnippetType1Data?
    ) {
        // Same lifecycle guard as in the checkbox handler.
        val nnActivity = activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }  ?: return
        data?.id?.run {
            // Reads the value stored in the snippet data, not the progress argument; if that value
            // is null, the submit state is left as it was.
            val currentValue = data.sliderData?.currentValue?.toString()
            if (currentValue != null) {
                // Example: a default of "5" with a current value of 7 compares "7" with "5", so
                // submit is enabled.
                if(interaction.isValueChanged(this, currentValue)) interaction.setLoading(false)
                else interaction.setLoading(true)
            }
        }
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(type)
    }

    override fun onCheckChanged(position: Int, id: String?, isChecked: Boolean) {
        delegate.onCheckChanged(position, id, isChecked)
    }

    override fun onCardClick(model: EditionCardDisplayModel) {
        delegate.onCardClick(model)
    }

    override fun onButtonClick(data: ZTextButton1Data) {
        delegate.onButtonClick(data)
    }

    override fun onSwitchRight(switchItem: EditionSwitchData?, position: Int) {
        delegate.onSwitchRight(switchItem, position)
    }

    override fun onSwitchLeft(switchItem: EditionSwitchData?, position: Int) {
        delegate.onSwitchLeft(switchItem, position)
    }

    override fun onItemSelected(data: ZRadioButtonData, position: Int) {
        delegate.onItemSelected(data, position)
    }

    override fun onItemClick(view: View, item: ZTextViewItemRendererData?) {
        delegate.onItemClick(view, item)
    }

    override fun onCardClicked(type: ZV2ImageTextSnippetDataType25?) {
        delegate.onCardClicked(type)
    }

    override fun onItemClick(data: EditionButtonData, position: Int) {
        delegate.onItemClick(data, position)
    }

    override fun onTransactionClicked(transactionModel: EditionTransactionModel?) {
        delegate.onTransactionClicked(transactionModel)
    }

}
