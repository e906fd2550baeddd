/*
 * Walks a list of form snippets in order, validating inputs, checkboxes, radio grids and sliders
 * and collecting each value under the item's id. Validation stops at the first failing item, which
 * is reported by its list index and error text with no values. When every item passes, the result
 * holds the id-to-value map and no index. The map can then be turned into a JSON object string.
 */
package app.edition.form.interaction

import com.zomato.library.edition.form.models.EditionZAPIDataInputTypeData
import com.zomato.library.edition.form.models.EditionZInputTypeData
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.lib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.lib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.lib.data.inputtext.ZInputType2Data
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.model.EditionFormValidationModel
import edition.repository.EditionMapper
import org.json.JSONObject

class FormDataCollector : EditionMapper {

    override fun toFormValidation(list: List<UniversalRvData>): EditionFormValidationModel {
        val formValuesMutableMap = HashMap<String, Any>()

        // Items whose id is null add nothing to the map, and a later item with the same id
        // overwrites an earlier one.
        fun addValue(data: HashMap<String, Any>, id: String? = null, value: Any) {
            id?.let { data[it] = value }
        }

        // The first invalid item returns its position and error text; otherwise all collected values are returned
        list.forEachIndexed { index, rvData ->
            when (rvData) {
                is ZInputTypeData -> {
                    rvData.inputTextData?.id?.let { key ->
                        val text = rvData.text ?: ""
                        val validationRegex = rvData.inputTextData?.validationRegex
                        // The failure applies only when isOptional is exactly false. A missing
                        // regex makes matches yield null, which is not false, so only blankness
                        // counts. Example: regex "\d+" with text "12a" fails a required field,
                        // while an optional field, or one with a null flag, stores "12a" anyway.
                        if ((text.isBlank() || (validationRegex?.toRegex()?.matches(text).let { it == false })) &&
                            rvData.inputTextData?.isOptional == false
                        ) {
                            return EditionFormValidationModel(
                                null,
                                index,
                                rvData.inputTextData?.errorText?.text
                            )
                        }
                        addValue(formValuesMutableMap, key, text)
                    }
                }
                is EditionZInputTypeData -> {
                    rvData.inputTextData?.id?.let { key ->
                        val text = rvData.text ?: ""
                        // There is no regex check here: a required field fails only when blank,
                        // and any other text, including a blank optional value, is stored.
                        if (text.isBlank() && rvData.inputTextData?.isOptional == false) {
                            return EditionFormValidationModel(
                                null,
                                index,
                                rvData.inputTextData?.errorText?.text
                            )
                        }
                        addValue(formValuesMutableMap, key, text)
                    }
                }
                is ZInputType2Data -> {
                    rvData.inputTextData?.id?.let { key ->
                        val text = rvData.text ?: ""
                        val isOptional = rvData.inputTextData?.isOptional ?: false
                        val validationRegex = rvData.inputTextData?.validationRegex
                        val numericValue = text.toFloatOrNull()
                        val maxValue = rvData.inputTextData?.maxValue

                        // Only the blankness check respects isOptional; the regex, maximum and
                        // positive-number checks apply to optional fields too. With maxValue 100,
                        // the inputs "150", "0" and "-3" fail and "42" passes, while non-numeric
                        // text skips the numeric checks.
                        if ((text.isBlank() && !isOptional) ||
                            (validationRegex?.toRegex()?.matches(text) == false) ||
                            (numericValue != null && maxValue != null && numericValue > maxValue) ||
                            (numericValue != null && numericValue <= 0.0)
                        ) {
                            return EditionFormValidationModel(
                                null,
                                index,
                                rvData.inputTextData?.errorText?.text
                            )
                        } else if (!text.isBlank()) {
                            // Blank text is never stored, so an empty optional field leaves its id
                            // out of the map.
                            addValue(formValuesMutableMap, key, text)
                        }
                    }
                }

                is EditionZAPIDataInputTypeData -> {
                    rvData.editionInputTextData.id?.let { key ->
                        val text = rvData.text ?: ""
                        val validationRegex = rvData.editionInputTextData.validationRegex
                        // Same rule as the first input type, except that the fields come from
                        // editionInputTextData, which is read without a null check.
                        if ((text.isBlank() || (validationRegex?.toRegex()?.matches(text).let { it == false })) && rvData.editionInputTextData.isOptional == false) {
                            return EditionFormValidationModel(
                                null,
                                index,
                                rvData.editionInputTextData.errorText?.text
                            )
                        } else {
                            addValue(formValuesMutableMap, key, text)
                        }
                    }
                }
                is EditionRvGridData -> {
                    // A grid is always mandatory and passes only if at least one radio button is
                    // selected. The error reported is the last radio button's error text, or null
                    // if the grid holds no radio buttons.
                    var isOptionGridValid = false
                    var errorRvGridMessage: String? = null
                    rvData.horizontalListItems?.forEach { item ->
                        if (item is ZRadioButtonData) {
                            errorRvGridMessage = item.radioButtonData?.errorText?.text
                            if (item.isSelected) {
                                // Selected ids are keyed by radioGroupID, so if several buttons in
                                // one group are selected, only the last one is kept.
                                item.radioButtonData?.id?.let { selectedId ->
                                    addValue(formValuesMutableMap, item.radioGroupID, selectedId)
                                }
                                isOptionGridValid = true
                            }
                        }
                    }
                    if (!isOptionGridValid) {
                        return EditionFormValidationModel(
                            null,
                            index,
                            errorRvGridMessage
                        )
                    }
                }
                is ZCheckBox2Data -> {
                    // A checked box stores true. An unchecked box fails only when isOptional is
                    // exactly false; otherwise it is left out of the map.
                    if(rvData.isChecked) {
                        rvData.checkBoxData?.id?.let {
                            addValue(formValuesMutableMap, it, rvData.isChecked)
                        }
                    } else if(rvData.checkBoxData?.isOptional == false) {
                        return EditionFormValidationModel(
                            null,
                            index,
                            rvData.checkBoxData?.errorText?.text
                        )
                    }
                }
                is ZCheckBox3Data -> {
                    // Same pattern, but whether the box is required comes from isMandatory, and
                    // the error text is converted with toString.
                    if (rvData.isChecked) {
                        rvData.id?.let { id ->
                            addValue(formValuesMutableMap, id, rvData.isChecked)
                        }
                    } else if (rvData.isMandatory) {
                        return EditionFormValidationModel(
                            null,
                            index,
                            rvData.errorText?.text?.toString()
                        )
                    }
                }
                is ZSliderSnippetType1Data -> {
                    // Sliders are never validated; the current value is stored only when both the
                    // id and the current value are present.
                    val id = rvData.id
                    rvData.sliderData?.currentValue?.let { sliderValue ->
                        id?.let { formValuesMutableMap[it] = sliderValue }
                    }
                }
                else -> {}
            }
        }

        // Reached only when no item returned early, so the index and error are null.
        return EditionFormValidationModel(
            formValuesMutableMap,
            null,
            null
        )
    }

    /**
     * Turns the map from a successful validation into a JSON object string, and ifEmpty
     * substitutes "{}" for an empty result.
     */
    override fun toJsonString(hashMap: HashMap<String, Any>): String {
        val mapString = JSONObject(hashMap).toString()
        return mapString.ifEmpty { "{}" }
    }
}
