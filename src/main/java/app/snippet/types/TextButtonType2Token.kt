/*
 * Gson TypeToken subclass that keeps TextButtonSnippetDataType2 as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

class TextButtonType2Token : TypeToken<TextButtonSnippetDataType2>()
