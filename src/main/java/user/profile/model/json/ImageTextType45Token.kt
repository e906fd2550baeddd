/*
 * TypeToken for parsing JSON into ImageTextSnippetDataType45 with Gson at runtime.
 */
package user.profile.model.json

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45

class ImageTextType45Token: TypeToken<ImageTextSnippetDataType45>()
