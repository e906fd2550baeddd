/*
 * Single-item counterpart of ImageTextType47ListToken, giving Gson one ImageTextSnippetDataType47.
 */
package user.profile.model.json

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47

class ImageTextType47Token: TypeToken<ImageTextSnippetDataType47>()
