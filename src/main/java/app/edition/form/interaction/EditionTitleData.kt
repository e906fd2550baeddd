/*
 * Holds a title TextData that Gson fills from the JSON key "title" and callers read through
 * getTitle.
 */
package app.edition.form.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

open class EditionTitleData {
  @Expose
  @SerializedName("title")
  private var title: TextData? = null

  fun getTitle(): TextData? {
    return title
  }
}
