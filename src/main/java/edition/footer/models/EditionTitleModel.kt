/*
 * Open base class that holds a title text read by Gson.
 */
package edition.footer.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

open class EditionTitleModel {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        /**
         * Outside code cannot assign the title, but Gson still fills it because it writes the
         * field directly.
         */
        private set
}
