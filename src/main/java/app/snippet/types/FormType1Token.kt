/*
 * Subclassing TypeToken gives Gson FormSnippetDataType1 as a reflected Type object.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetDataType1

class FormType1Token : TypeToken<FormSnippetDataType1>()
