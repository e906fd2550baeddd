/*
 * Subclassing TypeToken gives Gson OrderHistorySnippetType1Data as a reflected Type object.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data

class OrderHistoryType1Token : TypeToken<OrderHistorySnippetType1Data>()
