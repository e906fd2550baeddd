/*
 * TypeToken for parsing JSON into ImageTextSnippetDataType40 with Gson at runtime.
 */
package user.profile.model.json

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40

class ImageTextType40Token: TypeToken<ImageTextSnippetDataType40>()
