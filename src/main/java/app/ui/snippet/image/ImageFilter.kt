/*
 * Image filter made of a type and an untyped value; Gson reads it through ImageFilterDeserializer.
 */
package app.ui.snippet.image

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.data.image.ImageFilterDeserializer

@JsonAdapter(ImageFilterDeserializer::class)
class ImageFilter(val type: String, val value: Any?) {

  companion object
}
