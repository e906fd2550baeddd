/*
 * Tracks which postback values the user has chosen in the bookmark collection sheet, keyed by
 * parameter name, each key holding a sorted set of values. Snippet data of three kinds (selection
 * rows, text inputs and the private switch) is turned into key and value entries through addValue
 * and removeValue. buildRequestBody loads both maps from a page, and buildFormBody turns
 * postbackValues into the request form.
 */
package bookmarks.collection.curator

import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import okhttp3.FormBody
import java.util.SortedSet

class BookmarkCollectionRepository {
    val selectedValues = HashMap<String, SortedSet<String>>()
    val postbackValues = HashMap<String, SortedSet<String>>()
    /**
     * The same map instance as selectedValues, typed read-only; it is not a copy.
     */
    val selectedValuesView: Map<String, SortedSet<String>> = selectedValues

    /**
     * With isPair each key holds one value: key "a" with {x} plus y gives {y}, or {x, y} without
     * isPair. An unknown key gets a new sorted set.
     */
    fun addValue(
        parentMap: HashMap<String, SortedSet<String>>,
        key: String,
        value: String,
        isPair: Boolean
    ) {
        val valueList = parentMap[key]
        if (valueList != null) {
            if (isPair) {
                valueList.clear()
            }
            valueList.add(value)
            return
        }

        parentMap[key] = sortedSetOf(value)
    }

    fun removeValue(
        parentMap: HashMap<String, SortedSet<String>>,
        key: String,
        value: String,
        isPair: Boolean
    ) {
        // A paired key is dropped whole, whatever value is passed.
        if (isPair) {
            parentMap.remove(key)
            return
        }

        parentMap[key]?.let {
            it.remove(value)
            // Dropping a key that has become empty keeps buildFormBody from sending a field with
            // an empty value.
            if (it.isEmpty()) {
                parentMap.remove(key)
            }
        }
    }

    fun addPrivateSnippet(
        parentMap: HashMap<String, SortedSet<String>>,
        snippetData: BookmarkCollectionPrivateSnippetData
    ) {
        (snippetData.key?.ifEmpty { null })?.let {
            addValue(
                parentMap,
                it,
                if (snippetData.isSelected) "" else "",
                true
            )
        }
    }

    fun addSelectionSnippet(
        parentMap: HashMap<String, SortedSet<String>>,
        snippetData: BookmarkCollectionSelectionSnippetData
    ) {
        // Moves each value between its two keys according to the row's state. For example, a
        // selected row with selectedKey "add", unselectedKey "remove" and value "12" takes "12"
        // out of "remove" and puts it into "add".
        snippetData.postbackParams?.filterNotNull()?.forEach {
            val keyPairs = if (snippetData.isSelected)
                it.selectedKey to it.unselectedKey
            else
                it.unselectedKey to it.selectedKey

            keyPairs.first?.ifEmpty { null }?.let { key ->
                it.value?.let { value ->
                    keyPairs.second?.let { removableKey -> removeValue(parentMap, removableKey, value, false) }
                    addValue(parentMap, key, value, false)
                }
            }
        }
    }

    fun addTextInputSnippet(
        parentMap: HashMap<String, SortedSet<String>>,
        snippetData: BookmarkCollectionTextInputSnippetData
    ) {
        (snippetData.key?.ifEmpty { null })?.let { key ->
            (snippetData.value?.takeUnless { it.isBlank() })?.let {
                addValue(parentMap, key, it, true)
            } ?: removeValue(parentMap, key, "", true)
        }
    }

    /**
     * Fills both maps from a freshly loaded page (its rows, the private switch and the note), so
     * the action button stays off until the user changes something.
     */
    fun buildRequestBody(
        items: List<Any?>?,
        privateSnippet: BookmarkCollectionPrivateSnippetData?,
        noteSnippet: BookmarkCollectionTextInputSnippetData?
    ) {
        selectedValues.clear()
        postbackValues.clear()
        // Both maps receive the same entries, so they start out equal.
        listOf(selectedValues, postbackValues).forEach { map ->
            items?.forEach {
                // Item types other than selection and text input rows add nothing.
                when (it) {
                    is BookmarkCollectionSelectionSnippetData -> addSelectionSnippet(map, it)
                    is BookmarkCollectionTextInputSnippetData -> addTextInputSnippet(map, it)
                }
            }
            privateSnippet?.let { addPrivateSnippet(map, it) }
            noteSnippet?.let { addTextInputSnippet(map, it) }
        }
    }

    fun buildFormBody(note: String?): FormBody {
        val builder = FormBody.Builder()

        postbackValues.forEach { (key, valueSet) ->
            val value = valueSet.foldIndexed("") { index, acc, s ->
                if (index == 0) s else acc + "," + s
            }
            builder.add(key, value)
        }
        // A non-null note is added as one more field after the map entries.
        note?.let { builder.add("postback_params", it) }

        return builder.build()
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
