/*
 * Captures List<ImageTextSnippetDataType47> so Gson keeps the element type that erasure would
 * drop.
 */
package user.profile.model.json

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47

class ImageTextType47ListToken: TypeToken<List<ImageTextSnippetDataType47>>()
