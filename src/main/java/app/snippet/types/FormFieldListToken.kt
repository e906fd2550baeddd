/*
 * Subclassing TypeToken keeps SnippetItemListResponse<FormField> whole, because erasure would drop
 * FormField at runtime.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class FormFieldListToken : TypeToken<SnippetItemListResponse<FormField>>()
