/*
 * Subclassing TypeToken gives Gson ImageTextSnippetDataType20 as a reflected Type object.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

class ImageTextType20Token : TypeToken<ImageTextSnippetDataType20>()
