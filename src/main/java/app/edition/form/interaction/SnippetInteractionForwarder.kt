/*
 * Supplies the renderers for the edition screens' lists and routes every snippet callback back to
 * a single EditionInteractionHub. The forwarder is itself a hub: it passes itself to the renderers
 * that take a callback. Each override hands its arguments, unchanged and in order, to the wrapped
 * interaction. buildSnippetModels makes fresh renderer instances on every call. buildAllModels
 * returns those plus HorizontalListRenderer, EditionContainerRenderer and GenericViewPagerCreator,
 * and each of the three is given its own nested set.
 */
package app.edition.form.interaction

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.HorizontalListRenderer
import app.ui.rv.snippets.AnimatedSnippetType1Renderer
import app.ui.rv.snippets.CellSnippetDelegate
import app.ui.rv.snippets.CheckBox3Delegate
import app.ui.rv.snippets.ImageTextType43Delegate
import app.ui.rv.snippets.ImageTextType6Renderer
import app.ui.rv.snippets.ImageTextV2Type25Adapter
import app.ui.rv.snippets.InputTextType1Renderer
import app.ui.rv.snippets.ProgressCircleType1Delegate
import app.ui.rv.snippets.RadioButton2Delegate
import app.ui.rv.snippets.SliderSnippetRenderer
import app.ui.rv.snippets.TextButton1Delegate
import app.ui.rv.snippets.TextSnippetType5Renderer
import edition.renderers.CheckBoxRenderer as ToggleSnippetData
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.ui.snippets.viewpager.generic.GenericViewPagerCreator
import app.ui.snippet.state.UiState
import app.items.HeaderSnippetRenderer
import app.items.SeparatorDelegate
import app.edition.snippet.BulletTextDelegate
import app.edition.snippet.ButtonDelegate
import app.edition.snippet.CardSnippetType1Delegate
import app.edition.snippet.CreditLimitDelegate
import app.edition.snippet.CrystalSnippetDelegate
import app.edition.snippet.FeedSnippetDelegate
import app.edition.snippet.ImageTextSnippetType1Delegate
import app.edition.snippet.ImageTextVerticalDelegate
import app.edition.snippet.ImageTextVerticalType2Delegate
import app.edition.snippet.SpaceDelegate
import app.edition.snippet.TextSnippetBoxDelegate
import app.edition.address.ui.AddressSnippetDelegate
import app.edition.dashboard.adapter.CategoryAdapter
import app.edition.dashboard.adapter.SwitcherAdapter
import app.edition.dashboard.adapter.TransactionAdapter
import edition.onboarding.renderer.EditionCardRenderer
import edition.onboarding.renderer.EditionContainerRenderer
import edition.renderers.InputTypeRenderer
import edition.renderers.RadioButtonRenderer
import edition.renderers.TextGenericRenderer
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
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textbutton.ZTextButton1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Every renderer built here that takes a callback receives this forwarder rather than interaction,
 * so all their events pass through the overrides below.
 */
class SnippetInteractionForwarder(
    val interaction: EditionInteractionHub,
) : EditionInteractionHub {

    /**
     * Lets a holder expose its UniversalAdapter, which may be null.
     */
    interface AdapterProvider {
        fun getAdapter(): UniversalAdapter?
    }

    /**
     * Builds new renderer instances on every call, so callers that need separate sets, as
     * buildAllModels does, call it again instead of sharing one. Renderers that take a callback
     * get this forwarder; the others are built with no arguments or with fixed settings such as
     * center alignment.
     */
    fun buildSnippetModels(): List<BaseScaleRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = listOf(
        CellSnippetDelegate(this, 1),
        InputTextType1Renderer(),
        InputTypeRenderer(),
        RadioButton2Delegate(1, this),
        TextGenericRenderer(interaction = this),
        RadioButtonRenderer(interaction = this),
        CheckBox3Delegate(interaction = this),
        SliderSnippetRenderer(interaction = this),
        ImageTextSnippetType1Delegate(),
        ImageTextType6Renderer(interaction = this),
        EditionCardRenderer(interaction = this),
        ZTextViewItemDelegate(this),
        TextSnippetBoxDelegate(),
        TextSnippetType5Renderer(),
        ImageTextVerticalDelegate(),
        SeparatorDelegate(),
        ImageTextVerticalType2Delegate(),
        BulletTextDelegate(),
        TextButton1Delegate(interaction = this),
        ProgressCircleType1Delegate(),
        SwitcherAdapter(this),
        TransactionAdapter(this),
        CategoryAdapter(),
        SpaceDelegate(),
        ButtonDelegate(interaction = this),
        HeaderSnippetRenderer(),
        ImageTextType43Delegate(interaction = this, alignment = TextData.ALIGNMENT.center),
        FeedSnippetDelegate(this, 1),
        ImageTextV2Type25Adapter(this),
        AnimatedSnippetType1Renderer(),
        CreditLimitDelegate(),
        AddressSnippetDelegate(interaction = this),
        CardSnippetType1Delegate(interaction = this),
        ToggleSnippetData(interaction = this),
        CrystalSnippetDelegate(),
    )

    /**
     * The return type is in-projected, so callers can add renderers of the exact UniversalRvData
     * and ViewHolder type but can read elements only as Any?. The list holds all flat snippet
     * renderers followed by the three containers.
     */
    fun buildAllModels(): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        val list = mutableListOf<BaseScaleRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>()
        list.addAll(buildSnippetModels())
        // Each container gets its own fresh flat set from a separate buildSnippetModels call, and
        // none of them gets a container renderer. Containers nested inside containers therefore
        // have no renderer for them here. The casts only drop the out-projection; they are
        // unchecked and change no element.
        list.addAll(listOf(
            HorizontalListRenderer(buildSnippetModels() as List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>),
            EditionContainerRenderer(buildSnippetModels() as MutableList<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>),
            GenericViewPagerCreator(buildSnippetModels() as MutableList<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>),
        ))
        return list
    }

    /**
     * Each override below forwards to interaction with the same arguments and adds no logic, so
     * all behaviour lives in the wrapped hub.
     */
    override fun onCellClicked(
        cellData: ZCellData,
        state: UiState,
        position: Int
    ) {
        interaction.onCellClicked(cellData, state, position)
    }

    override fun onCardClick(
        cardData: EditionCardDisplayModel,
    ) {
        interaction.onCardClick(cardData)
    }

    override fun onTransactionClicked(cardData: EditionTransactionModel?) {
        interaction.onTransactionClicked(cardData)
    }

    /**
     * onCheckChanged carries only the tag, id and state, while onCheckBoxChanged below also passes
     * the ZCheckBox3Data that changed.
     */
    override fun onCheckChanged(
        tag: Int,
        id: String?,
        isChecked: Boolean
    ) {
        interaction.onCheckChanged(tag, id, isChecked)
    }

    override fun onCheckBoxChanged(tag: Int, id: String?, isChecked: Boolean, checkBoxdata: ZCheckBox3Data) {
        interaction.onCheckBoxChanged(tag, id, isChecked, checkBoxdata)
    }

    override fun onButtonClick(buttonData: ZTextButton1Data) {
        interaction.onButtonClick(buttonData)
    }

    /**
     * One of two onItemClick overloads, chosen by argument types. This one takes an
     * EditionButtonData with its position; the other takes a View with ZTextViewItemRendererData.
     */
    override fun onItemClick(
        location: EditionButtonData,
        position: Int
    ) {
        interaction.onItemClick(location, position)
    }

    /**
     * Arguments pass through by position, so the SeekBar named isTouchEnded and the Boolean named
     * isTouchStart reach the hub in the same slots.
     */
    override fun onSliderValueChanged(
        isTouchEnded: SeekBar?,
        tag: Int,
        isTouchStart: Boolean,
        sliderData: ZSliderSnippetType1Data?
    ) {
        interaction.onSliderValueChanged(isTouchEnded, tag, isTouchStart, sliderData)
    }

    /**
     * onCardClicked is overloaded: this one handles ZEditionCardSnippetType1Data, the one further
     * down handles ZV2ImageTextSnippetDataType25, and both accept null.
     */
    override fun onCardClicked(snippetType: ZEditionCardSnippetType1Data?) {
        interaction.onCardClicked(snippetType)
    }

    /**
     * Left and right switches are separate callbacks; onSwitchRight sits further down.
     */
    override fun onSwitchLeft(snippetType: EditionSwitchData?, position: Int) {
        interaction.onSwitchLeft(snippetType, position)
    }

    /**
     * The position and tag may both be null and are forwarded as they are.
     */
    override fun onAddressSelected(pos: Int?, tag: String?) {
        interaction.onAddressSelected(pos, tag)
    }

    override fun onSelectionChanged(
        radio: EditText,
        data: ZRadioButton2Data,
    ) {
        interaction.onSelectionChanged(radio, data)
    }

    override fun onSnippetClick(data: EditionFeedSnippetType1Data?) {
        interaction.onSnippetClick(data)
    }

    override fun onImageTagClicked(itemData: TextImageTagData?) {
        interaction.onImageTagClicked(itemData)
    }

    /**
     * This is the View overload of onItemClick.
     */
    override fun onItemClick(text: View, item: ZTextViewItemRendererData?) {
        interaction.onItemClick(text, item)
    }

    override fun onCardClicked(type: ZV2ImageTextSnippetDataType25?) {
        interaction.onCardClicked(type)
    }

    override fun onImageTextType43Click(actionData: ActionItemData?) {
        interaction.onImageTextType43Click(actionData)
    }

    override fun onImageTextType6Click(itemData: ImageTextSnippetDataType6?) {
        interaction.onImageTextType6Click(itemData)
    }

    override fun onTimelineContainerButtonClicked(item: ButtonData?) {
        interaction.onTimelineContainerButtonClicked(item)
    }

    /**
     * All four values, including the nullable rvId, go to the hub unchanged.
     */
    override fun onTimelineType1RightIconClicked(
        viewId: ActionItemData?,
        clickItem: TimelineDataType1?,
        isButton: Boolean,
        rvId: String?
    ) {
        interaction.onTimelineType1RightIconClicked(viewId, clickItem, isButton, rvId)
    }

    override fun onItemSelected(data: ZRadioButtonData, position: Int) {
        interaction.onItemSelected(data, position)
    }

    override fun onSwitchRight(snippetType: EditionSwitchData?, position: Int) {
        interaction.onSwitchRight(snippetType, position)
    }

    /**
     * A text edit reports only a string tag, not the new text.
     */
    override fun onTextEdited(tag: String) {
        interaction.onTextEdited(tag)
    }
}
