/*
 * Gson TypeToken subclass that keeps TickerSnippetType2Data as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data

class TickerType2Token : TypeToken<TickerSnippetType2Data>()
