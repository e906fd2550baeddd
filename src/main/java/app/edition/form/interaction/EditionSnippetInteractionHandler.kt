/*
 * Receives the snippet callbacks of EditionInteractionHub and turns clicks into actions. Plain
 * ActionItemData goes through openActionItem to the deep-link navigator, and EditionActionItemData
 * goes through openEditionAction to EditionOverlayHelper. Cell and radio callbacks instead change
 * items of the adapter, which is fetched from interaction.getAdapter() on each call, and notify
 * the changed rows. EditionRvActions members are delegated to snippetHandler, which also does the
 * radio deselection.
 */
package app.edition.form.interaction

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import app.common.ActivityUtils
import app.edition.overlay.EditionOverlayHelper
import app.edition.router.EditionDeepLinkRouter
import app.ui.snippet.state.UiState
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.library.edition.misc.models.EditionActionItemData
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
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.repository.EditionRvActions

/**
 * Routes snippet interactions of the edition screens to the navigator or the overlay helper.
 *
 * @property activity: Host activity. Interactions are ignored once it is finishing or destroyed.
 */
class EditionSnippetInteractionHandler(
  private val activity: Activity?,
  private val interaction: SnippetInteractionForwarder.AdapterProvider,
  private val snippetHandler: EditionRvActions = RadioGroupRvHelper(),
) : EditionRvActions by snippetHandler,
  EditionInteractionHub {
  /**
   * The switch, text-item, text-edit, check, slider and selection callbacks from here to
   * onSelectionChanged have empty bodies, so those events change nothing in this handler.
   */
  override fun onSwitchLeft(
    data: EditionSwitchData?,
    position: Int,
  ) {
  }

  override fun onSwitchRight(
    data: EditionSwitchData?,
    position: Int,
  ) {
  }

  override fun onItemClick(
    view: View,
    textItemData: ZTextViewItemRendererData?,
  ) {
  }

  override fun onTextEdited(text: String) {
  }

  override fun onCheckChanged(
    position: Int,
    id: String?,
    isChecked: Boolean,
  ) {
  }

  override fun onCheckBoxChanged(
    position: Int,
    id: String?,
    isChecked: Boolean,
    data: ZCheckBox3Data,
  ) {
  }

  override fun onSliderValueChanged(
    seekBar: SeekBar?,
    progress: Int,
    fromUser: Boolean,
    data: ZSliderSnippetType1Data?,
  ) {
  }

  override fun onSelectionChanged(
    view: EditText,
    data: ZRadioButton2Data,
  ) {
  }

  // region custom event handler

  override fun onCardClick(data: EditionCardDisplayModel) {
    openActionItem(data.buttonData?.clickAction)
  }

  override fun onTransactionClicked(model: EditionTransactionModel?) {
    // The transaction's clickAction is an edition action, so it goes to the overlay helper; a null
    // model sends null, which the helper ignores.
    openEditionAction(model?.clickAction)
  }

  override fun onButtonClick(data: ZTextButton1Data) {
    openActionItem(data.textButton1Data.buttonData?.clickAction)
  }

  override fun onItemClick(
    data: EditionButtonData,
    position: Int,
  ) {
    openActionItem(data.clickAction)
  }

  /**
   * Example: cells sit at positions 0, 1 and 2, with cell 0 Loading. Clicking Idle cell 2 sets it
   * to Loading, notifies row 2 and dispatches its action, then the loop resets cell 0 to Idle and
   * notifies row 0. A click on a cell that is not Idle dispatches nothing but still clears Loading
   * on every other cell.
   */
  override fun onCellClicked(
    data: ZCellData,
    oldState: UiState,
    position: Int,
  ) {
    // Checking before switch state, if previous state is idle, start, 'Loading' state.
    if (oldState == UiState.Idle) {
      data.state = UiState.Loading
      interaction.getAdapter()?.notifyItemChanged(position)

      EditionDeepLinkRouter
        .navigator
        ?.let { navigator ->
          val currentActivity = activity ?: return@let
          // Each return@let exits only the let block, so a missing activity, cellData or
          // actionItem skips dispatch while the cell keeps the Loading state set above.
          val cellData = data.cellData ?: return@let
          val actionData = cellData.actionItem ?: return@let

          navigator.handleAction(currentActivity, actionData)
        }
    }

    // Multiple cells cannot be in 'Loading' state at once
    // So, finding the other cell in 'Loading' state and changing it's state
    interaction.getAdapter()?.items?.forEachIndexed { index, item ->
      val cellRvData = item as UniversalRvData
      if (index != position && cellRvData is ZCellData) {
        if (cellRvData.state == UiState.Loading) {
          cellRvData.state = UiState.Idle
          interaction.getAdapter()?.notifyItemChanged(index)
        }
      }
    }
  }

  override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
    val editionItemActionData = data?.cardSnippetData?.buttonData?.editionActionItemData

    val actionItemData = data?.cardSnippetData?.buttonData?.clickAction

    // The edition action takes precedence; the plain clickAction is used only when
    // editionActionItemData is null, and if both are null nothing opens.
    if (editionItemActionData != null) {
      openEditionAction(editionItemActionData)
    } else {
      openActionItem(actionItemData)
    }
  }

  override fun onSnippetClick(data: EditionFeedSnippetType1Data?) {
    openActionItem(data?.buttonData?.clickAction)
  }

  override fun onImageTagClicked(data: TextImageTagData?) {
    // The activity is used only while it is non-null, not finishing and not destroyed; then a
    // non-null subtitle's text is copied to the clipboard along with the copied_to_clipboard
    // string.
    val currentActivity = if (activity?.run { !isFinishing and !isDestroyed } == true) activity else null
    if (currentActivity != null && data != null) {
      data.subtitle?.let { subtitle ->
        ActivityUtils.copyToClipboard(
          currentActivity,
          subtitle.text,
          currentActivity.getString(R.string.copied_to_clipboard),
        )
      }
    }
  }

  override fun onCardClicked(type: ZV2ImageTextSnippetDataType25?) {
    openActionItem(type?.actionItemData)
  }

  override fun onImageTextType43Click(data: ActionItemData?) {
    openActionItem(data)
  }

  override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
    openActionItem(type?.clickAction)
  }

  override fun onTimelineContainerButtonClicked(data: ButtonData?) {
    openActionItem(data?.clickAction)
  }

  override fun onTimelineType1RightIconClicked(
    data: ActionItemData?,
    type: TimelineDataType1?,
    smsConsent: Boolean,
    mobileNumber: String?,
  ) {
    // Only the action is used; type, smsConsent and mobileNumber are ignored here.
    openActionItem(data)
  }

  override fun onItemSelected(
    data: ZRadioButtonData,
    position: Int,
  ) {
    // Child radio buttons don't deselect the rest of their group
    val currentActivity = if (activity?.run { !isFinishing and !isDestroyed } == true) activity else null
    // Data that is not EditionFormRVData counts as a non-child and deselects too. For example,
    // selecting position 3 in group g calls deselectOtherRadioButtons(3, g, adapter).
    if (currentActivity != null && (data as? EditionFormRVData)?.isChild != true) {
      interaction.getAdapter()?.let { snippetHandler.deselectOtherRadioButtons(position, data.radioGroupID, it) }
    }
  }

  override fun onAddressSelected(addressId: Int?, addressText: String?) {
  }
  // endregion

  // region base handlers

  fun openEditionAction(data: EditionActionItemData?) {
    // Only a live FragmentActivity is passed on, because the helper needs its
    // supportFragmentManager for sheets; a plain Activity makes this call do nothing.
    val currentActivity = if (activity?.run { !isFinishing and !isDestroyed } == true) activity else null
    (currentActivity as? FragmentActivity)?.let {
      EditionOverlayHelper.handleActionItem(it, data)
    }
  }

  fun openActionItem(data: ActionItemData?) {
    data ?: return

    // A finishing or destroyed activity, like a null action, ends the call before the navigator; a
    // null navigator also does nothing.
    val currentActivity = if (activity?.run { !isFinishing and !isDestroyed } == true) activity else null
    currentActivity ?: return

    EditionDeepLinkRouter
      .navigator?.handleAction(currentActivity, data)
  }

  // endregion
}
