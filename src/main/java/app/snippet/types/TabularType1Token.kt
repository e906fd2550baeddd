/*
 * Subclassing TypeToken gives Gson TabularSnippetType1Data as a reflected Type object.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1Data

class TabularType1Token : TypeToken<TabularSnippetType1Data>()
