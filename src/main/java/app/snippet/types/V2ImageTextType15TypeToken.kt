/*
 * Gson TypeToken subclass that keeps V2ImageTextSnippetDataType15 available as a runtime type for
 * parsing.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

class V2ImageTextType15TypeToken : TypeToken<V2ImageTextSnippetDataType15>()
