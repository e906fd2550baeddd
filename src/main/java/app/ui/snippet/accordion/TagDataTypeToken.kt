/*
 * A Gson TypeToken subclass that captures TagData as a reflective Type.
 */
package app.ui.snippet.accordion

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.TagData

class TagDataTypeToken : TypeToken<TagData>()
