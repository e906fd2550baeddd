/*
 * TypeToken for parsing JSON into ImageTextSnippetDataType31 with Gson at runtime.
 */
package user.profile.model.json

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

class ImageTextType31Token: TypeToken<ImageTextSnippetDataType31>()
