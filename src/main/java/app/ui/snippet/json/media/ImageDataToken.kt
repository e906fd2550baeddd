/*
 * Gson type token that keeps ImageData as its type at runtime.
 */
package app.ui.snippet.json.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.image.ImageData

class ImageDataToken : TypeToken<ImageData>()
