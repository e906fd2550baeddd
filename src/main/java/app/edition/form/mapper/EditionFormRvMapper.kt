/*
 * Turns an ordered list of form entries into a flat list of recycler view items, choosing the item
 * type from the runtime class of each entry's data. buildFormItems is the entry point. The helpers
 * append into the same mutable list they are given, so the order of calls is the display order. A
 * radio group becomes an optional title followed by one grid of buttons. When a default-selected
 * button names child ids, the entries for those ids are looked up in radioBtnMap and appended
 * right after the grid, tagged with the group's id as their parent.
 */
package app.edition.form.mapper

import android.os.Bundle
import com.zomato.library.edition.R
import com.zomato.library.edition.form.EditionFormDeserializer.CellSnippetType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.CheckBoxSnippetType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.EditionCreditLimitSnippetData
import com.zomato.library.edition.form.EditionFormDeserializer.EditionTextSnippetType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.InputTextType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.RadioButtonType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.SelectorSnippetData
import com.zomato.library.edition.form.EditionFormDeserializer.TypeData
import com.zomato.library.edition.form.models.EditionZInputTypeData
import com.zomato.library.edition.form.models.EditionZRadioButtonData
import com.zomato.library.edition.form.models.EditionZTextViewData
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.library.edition.misc.models.EditionSpaceData
import com.zomato.ui.lib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.inputtext.InputTextData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.edition.form.interaction.EditionRvDataFactory
import java.util.HashMap

/**
 * Holds no state, so each call works only on its arguments.
 */
object EditionFormRvMapper {

    /**
     * Entries whose data class matches no branch are skipped. If typesList is null, the result
     * holds only the trailing space item. stateSnappedData restores typed text, keyed by the
     * input's id.
     */
    fun buildFormItems(typesList: List<TypeData>?, radioBtnMap: HashMap<String, TypeData>?, stateSnappedData: Bundle?): List<UniversalRvData> {
        val rvItems: MutableList<UniversalRvData> = mutableListOf()
        typesList?.forEach { typeData ->
            when (typeData.data) {
                is InputTextType1Data -> {
                    val zInputTypeData: ZInputTypeData = ZInputTypeData((typeData.data as InputTextType1Data).inputTextData)
                    zInputTypeData.layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_base,
                        paddingBottom = R.dimen.sushi_spacing_base
                    )
                    stateSnappedData?.let { stateSnappedBundle ->
                        val id: String? = (typeData.data as InputTextType1Data).inputTextData?.id
                        val value = stateSnappedBundle.getString(id)
                        // A saved value replaces the text only when it is non-blank, so an empty
                        // saved entry keeps the input's existing text.
                        if (value != null && !value.isBlank()) {
                            zInputTypeData.text = value
                        }
                    }
                    rvItems.add(zInputTypeData)
                }
                is RadioButtonType1Data -> {
                    // Top-level groups get isChild false and no parent id. radioBtnMap is passed
                    // so that the children of a default-selected button can be resolved.
                    addRadioButtonGroup(rvItems, typeData.data as RadioButtonType1Data, radioBtnMap, false)
                }
                is EditionTextSnippetType1Data -> rvItems.add(
                    ZTextViewItemRendererData(ZTextViewItemData(ZTextData.create(
                        textData = (typeData.data as EditionTextSnippetType1Data)?.textSnippetData?.titleData,
                        size = 25
                    ), textColorAttr = android.R.attr.textColorPrimary,
                        layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_loose,
                            paddingTop = R.dimen.sushi_spacing_extra,
                            paddingBottom = R.dimen.sushi_spacing_extra
                        )
                    )
                    )
                )
                is EditionCreditLimitSnippetData -> {
                    (typeData.data as EditionCreditLimitSnippetData)?.creditLimitData?.let {
                        // This sets padding on the credit limit model itself before adding that
                        // same object, not on a copy.
                        it.layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_extra,
                            paddingBottom = R.dimen.sushi_spacing_extra
                        )
                        rvItems.add(it)
                    }
                }
                is CheckBoxSnippetType1Data -> {
                    val zCheckBox: ZCheckBox2Data = ZCheckBox2Data((typeData.data as CheckBoxSnippetType1Data).checkBoxData, null).apply {
                        layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_macro,
                            paddingTop = R.dimen.sushi_spacing_extra,
                            paddingBottom = R.dimen.sushi_spacing_extra
                        )
                    }
                    rvItems.add(zCheckBox)
                }
                is SelectorSnippetData -> {
                    (typeData.data as SelectorSnippetData)?.selectorData?.let {
                        rvItems.add(it)
                    }
                }
                is CellSnippetType1Data -> {
                    // The cell list's id serves as the title's parentId and groupId, and as the
                    // horizontal list's listType.
                    val parentId = (typeData.data as CellSnippetType1Data)?.cellList?.id
                    (typeData.data as CellSnippetType1Data)?.cellList?.titleData?.let {
                        rvItems.add(
                            createTitleItem(
                                textData = it,
                                parentId = parentId,
                                groupId = (typeData.data as CellSnippetType1Data)?.cellList?.id,
                                child = false
                            )
                        )
                    }
                    // The horizontal list is added even when there is no title.
                    rvItems.add(
                        EditionRvDataFactory.buildHorizontalRv(
                            snippets = (typeData.data as CellSnippetType1Data)?.cellList?.itemList,
                            listType = parentId
                        )
                    )
                }
            }
        }
        // This space item is always appended last, so the returned list is never empty.
        rvItems.add(
            EditionSpaceData(R.dimen.sushi_spacing_alone)
        )
        return rvItems
    }

    /**
     * This appends, in order, the group title (if any), one grid holding every button, and then
     * the items for the default button's child ids. parentID is the id of the enclosing group and
     * is null at top level.
     */
    fun addRadioButtonGroup(rvItems: MutableList<UniversalRvData>, radioBtnData: RadioButtonType1Data, radioBtnMap: HashMap<String, TypeData>?, isChild: Boolean, parentID: String? = null) {
        val child = arrayListOf<UniversalRvData>()
        radioBtnData.radioButtonDataList?.let { sCData ->
            sCData.titleData?.let { titleData ->
                rvItems.add(createTitleItem(textData = titleData, parentId = parentID, groupId = sCData.id, child = isChild))
            }
            // Children of the default-selected button are appended after the group
            var snippetChildrenIDs: List<String>? = null
            // If more than one item is default-selected with children, the last one wins. For
            // example, with A(default, [x]) and B(default, [y]), only y is expanded.
            sCData.itemList?.forEach { item ->
                val parentGroupID: String? = sCData.id
                // The group-level layout config becomes each button's span config, so the grid can
                // size its cells from it.
                val topLevelLayoutConfig = radioBtnData.layoutConfigData
                val radioButton = EditionZRadioButtonData(
                    data = item, radioGroupId = parentGroupID).apply {
                    topLevelLayoutConfig?.let {
                        spanLayoutConfig = SpanLayoutConfig.fromLayoutData(it)
                    }
                    layoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_macro,
                        paddingTop = R.dimen.sushi_spacing_extra,
                        paddingBottom = R.dimen.sushi_spacing_extra
                    )
                    this.isChild = isChild
                    this.parentGroupID = parentID
                    // groupID is this group's own id, while parentGroupID links the button to the
                    // enclosing group.
                    this.groupID = parentGroupID
                }
                child.add(radioButton)
                if (radioButton.radioButtonData?.isDefaultSelected == true) {
                    // A default button with a null or empty child list does not overwrite ids
                    // taken from an earlier button.
                    if (radioButton.radioButtonData?.snippetChildrenIDs?.isNullOrEmpty() == false) {
                        snippetChildrenIDs = radioButton.radioButtonData?.snippetChildrenIDs
                    }
                }
            }
            // The grid carries the same group tags as its buttons, and it is added before any
            // children so they render below it.
            rvItems.add(EditionRvGridData(child).apply {
                this.parentGroupID = parentID
                this.groupID = sCData.id
                this.isChild = isChild
            })
            // The children receive this group's id as their parent, which ties them to the grid
            // just added.
            appendRadioGroupsById(snippetChildrenIDs, radioBtnMap, rvItems, sCData.id)
        }
    }

    /**
     * Each id is resolved through radioBtnMap. A nested radio group and an input with its title
     * are handled, and any other data type is ignored.
     */
    fun appendRadioGroupsById(snippetChildrenIDs: List<String>?, radioBtnMap: HashMap<String, TypeData>?, rvItems: MutableList<UniversalRvData>, parentId: String?) {
        snippetChildrenIDs?.forEach { id ->
            // Stops at the first id without form data
            val childData = radioBtnMap?.get(id) ?: return
            // The return here is a non-local return from the inline forEach. The whole function
            // ends, so the ids after it are never reached.
            val data = childData.data ?: return
            when (data) {
                is RadioButtonType1Data -> {
                    data?.let {
                        // The nested group gets a null map, so its own default children are not
                        // expanded: appendRadioGroupsById returns at its first id. Only one level
                        // of nesting is shown.
                        addRadioButtonGroup(rvItems, it, null, true, parentId)
                    }
                }
                is InputTextType1Data -> {
                    data?.inputTextData?.let {
                        it.titleData?.let { titleData ->
                            val itemGroupID = parentId
                            rvItems.add(createTitleItem(textData = titleData, parentId = itemGroupID, groupId = it.id, child = true)) }
                        // The input is added after its title, and both are marked as children of
                        // parentId, the enclosing radio group.
                        rvItems.add(createInputTextItem(inputData = it, parentId = parentId, child = true))
                    }
                }
            }
        }
    }

    /**
     * Builds a child input whose groupID is the input's own id. The same parentId is also passed
     * to the constructor.
     */
    fun createInputTextItem(inputData: InputTextData, parentId: String?, child: Boolean): EditionZInputTypeData {
        return EditionZInputTypeData(inputData, parentId).apply {
            layoutConfigData = LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_macro,
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra
            )
            parentGroupID = parentId
            groupID = inputData.id
            this.isChild = child
        }
    }

    /**
     * Builds a title with the same size, color and padding as the text snippet in buildFormItems,
     * tagged with the given group ids.
     */
    fun createTitleItem(textData: TextData, parentId: String?, groupId: String?, child: Boolean): EditionZTextViewData {
        val zTextData = ZTextData.create(textData = textData, size = 25)
        val itemData = ZTextViewItemData(zTextData, textColorAttr = android.R.attr.textColorPrimary,
            layoutConfigData = LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_loose,
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra
            )
        )
        return EditionZTextViewData(itemData).apply {
            this.isChild = child
            parentGroupID = parentId
            groupID = groupId
        }
    }
}
