/*
 * Gson TypeToken subclass that keeps HeaderSnippetType1Data as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

class HeaderType1Token : TypeToken<HeaderSnippetType1Data>()
