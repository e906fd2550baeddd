/*
 * Builds the data for a text-input snippet from a TextInputField: a styled title, the field, hint,
 * key and prefilled text, and optional length limits. It also adds a remaining-character line,
 * coloured by how close the prefill is to the limit.
 */
package bookmarks.collection.curator

import com.zomato.commons.helpers.ResourceUtils
import com.application.zomato.bookmarks.data.TextInputField
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.ui.lib.data.text.ZTextData
import com.application.zomato.R

class BookmarkSheetState {
    fun createSnippet(data: TextInputField, etData: ZTextData): BookmarkCollectionTextInputSnippetData {
        val title = ZTextData.Companion.create(
                type = 21,
                textData = data.title,
                color = R.color.sushi_grey_700
        )
        val snippetData = BookmarkCollectionTextInputSnippetData(
                title = title,
                field = etData,
                hint = data.hint,
                key = data.key,
                value = data.prefill?.text
        ).apply {
            // Limits are converted with toInt only when present; otherwise the snippet keeps its
            // own default maxLength and warningLength.
            data.maxLength?.let { maxLength = it.toInt() }
            data.warningLength?.let { warningLength = it.toInt() }
        }

        // The count is maxLength minus the prefill length, with a null prefill counting as 0; for
        // example, maxLength 50, warningLength 40 and a 45-character prefill give 5 left, shown
        // yellow.
        val charCountTemplate = ResourceUtils.getStringWithArg(R.string.chars_left,
        snippetData.maxLength - (snippetData.value?.length ?: 0))

        snippetData.errorMessage = ZTextData.Companion.create(
            type = 22,
            text = charCountTemplate,
            // colour of the remaining-character count: limit reached, warning limit crossed, default
            color = when {
                (snippetData.value?.length ?: 0) >= snippetData.maxLength -> R.color.sushi_red_600
                (snippetData.value?.length ?: 0) >= snippetData.warningLength -> R.color.sushi_yellow_600
                else -> R.color.sushi_green_600
            }
        )

        return snippetData
    }
}
