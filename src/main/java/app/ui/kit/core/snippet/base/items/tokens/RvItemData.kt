package app.ui.kit.core.snippet.base.items.tokens

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.TagData

/**
 * Gives Gson the type of a timeline item of type "tag": its payload is a tag.
 */
class RvItemData : TypeToken<TagData>()
