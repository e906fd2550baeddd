/*
 * Handles a radio selection that can reveal child form rows. After the group's other buttons are
 * deselected, it finds the grid row holding the group, removes the child rows left below it by an
 * earlier selection, and inserts rows for the child snippets that the chosen button lists, looked
 * up in the view model's childrenSnippets. Every inserted row is marked as a child carrying the
 * parent group's ID, which is how the next selection finds and removes it.
 */
package app.edition.form.additional.listeners

import app.edition.form.mapper.EditionFormRvMapper
import app.switcher.RadioButtonViewHolder
import com.zomato.library.edition.R
import com.zomato.library.edition.form.EditionFormDeserializer
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.library.edition.form.models.EditionZInputTypeData
import com.zomato.library.edition.form.models.EditionZRadioButtonData
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig

class RadioGroupSelectionHandler(val fragment: EditionFormAdditionalFragment)
    : RadioButtonViewHolder.RadioInteraction {

    override fun onItemSelected(data: ZRadioButtonData, position: Int) {
        if (fragment?.isAdded == true) {
            val groupId = data.radioGroupID
            // Deselection runs even when the group ID is null; child rows are rebuilt only when it
            // is set.
            fragment.deselectOtherRadioButtons(position, groupId,
                fragment.getAdapter())

            if (groupId != null) {
                val radioData = data.radioButtonData
                val snippetChildrenIDs = radioData?.snippetChildrenIDs
                val adapter = fragment.getAdapter()

                // The anchor is the first EditionRvGridData with this group ID; without one there
                // is nothing to rebuild.
                var insertAt: Int = adapter.items.indexOfFirst {
                    it is EditionRvGridData && it.groupID == groupId
                }

                if (insertAt == -1) {
                    return
                }
                // Children go directly below the anchor, for example a grid at index 3 gives
                // insertAt 4.
                insertAt++

                // Removing previously added items
                var removeCount = 0
                // Matching children are counted anywhere after the anchor, but a single contiguous
                // range is removed from insertAt, so a group's child rows are expected to sit
                // right below its grid; with two old children at 4 and 5, removeItemRange(4, 2)
                // clears them.
                for (i in insertAt until adapter.getItemCount()) {
                    val item = adapter.getItemOrNull(i)
                    if (item is EditionFormRVData && item.isChild && item.parentGroupID == groupId) {
                        removeCount++
                    }
                }
                adapter.removeItemRange(insertAt, removeCount)

                // Adding new items
                val childrenSnippets = fragment.getViewModel().childrenSnippets
                // The return statements inside this lambda leave onItemSelected itself, so a
                // missing snippet or missing snippet data stops work on the remaining IDs; unknown
                // data types are simply skipped.
                snippetChildrenIDs?.forEach { snippet_id ->
                    val snippetData = childrenSnippets?.get(snippet_id) ?: return
                    val dataType = snippetData.data ?: return
                    when (dataType) {
                        is EditionFormDeserializer.RadioButtonType1Data -> {
                            // Each snippet starts inserting at the same insertAt, so a later
                            // snippet's rows end up above those of an earlier one.
                            var currentInsert = insertAt

                            val rButttonListData = dataType.radioButtonDataList
                            val titleData = rButttonListData?.titleData
                            // A title row is built only when both the list and its title exist,
                            // tagged with the parent group ID and the list's ID.
                            val titleItem =
                                if (rButttonListData != null && titleData != null) {
                                    EditionFormRvMapper.createTitleItem(
                                        titleData,
                                        groupId,
                                        rButttonListData.id,
                                        true
                                    )
                                } else
                                    null


                            val children = ArrayList<EditionZRadioButtonData>()
                            dataType.radioButtonDataList?.itemList?.forEach {
                                val radioItem = EditionZRadioButtonData(
                                    it,
                                    dataType.radioButtonDataList?.id
                                )
                                // The snippet's layout config, when present, sets the span layout;
                                // the margins are fixed dimension resources.
                                val spacing = dataType.layoutConfigData
                                if (spacing != null) {
                                    radioItem.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(spacing)
                                }
                                radioItem.layoutConfigData = LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_macro,
                                    marginTop = R.dimen.sushi_spacing_extra,
                                    marginBottom = R.dimen.sushi_spacing_extra
                                )
                                // These tags let the removal loop of a later selection recognise
                                // this option as a child of the parent group, while groupID names
                                // the child list itself.
                                radioItem.isChild = true
                                radioItem.parentGroupID = groupId
                                radioItem.groupID = dataType.radioButtonDataList?.id
                                children.add(radioItem)
                            }
                            // An empty option list inserts nothing, not even the title; otherwise
                            // the title goes first, for example title at 4 and grid at 5.
                            if (children.isNotEmpty()) {
                                if (titleItem != null) {
                                    adapter.insertItem(titleItem, currentInsert)
                                    currentInsert++
                                }

                                // All options share one horizontal grid row, tagged the same way
                                // so the removal loop finds it too.
                                val listData =
                                    EditionRvGridData(horizontalListItems = children).apply {
                                        parentGroupID = groupId
                                        groupID = rButttonListData?.id
                                        isChild = true
                                    }
                                adapter.insertItem(listData, currentInsert)
                            }
                        }
                        is EditionFormDeserializer.InputTextType1Data -> {
                            // Text input children follow the same pattern: an optional title, then
                            // one input row below it.
                            var currentInsert = insertAt
                            val inputTextDataa = dataType.inputTextData
                            val titleData = inputTextDataa?.titleData
                            if (titleData != null) {
                                adapter.insertItem(
                                    EditionFormRvMapper.createTitleItem(
                                        titleData,
                                        groupId,
                                        inputTextDataa.id,
                                        true
                                    ), currentInsert
                                )
                                currentInsert++
                            }

                            if (inputTextDataa != null) {
                                val editText = EditionZInputTypeData(inputTextDataa, groupId)
                                editText.layoutConfigData = LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_macro,
                                    marginTop = R.dimen.sushi_spacing_extra,
                                    marginBottom = R.dimen.sushi_spacing_extra
                                )
                                editText.parentGroupID = groupId
                                editText.groupID = inputTextDataa.id
                                editText.isChild = true
                                adapter.insertItem(editText, currentInsert)
                            } else {
                                // A missing input data ends the whole handler, so no further
                                // snippet IDs are processed.
                                return
                            }
                        }
                        else -> {

                        }
                    }
                } ?: return
            }
        }
    }
}
