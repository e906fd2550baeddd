/*
 * Gson type token that carries StickyCtaData as the type to parse.
 */
package app.ui.snippet.json.sections

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.timeDependant.StickyCtaData

class StickyCtaDataToken : TypeToken<StickyCtaData>()
