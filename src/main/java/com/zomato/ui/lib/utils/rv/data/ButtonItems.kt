/*
 * A serializable group of buttons, together with an orientation string.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

class ButtonItems() : Serializable {
    @Expose
    @SerializedName("items")
    var buttonList: ArrayList<ButtonData>? = null
        /**
         * Outside code cannot replace the list, because the setter is private. Gson fills it by
         * reflection.
         */
        private set

    /**
     * Gson can use the no-argument constructor, so this initializer runs and a missing key leaves
     * "horizontal".
     */
    @Expose
    @SerializedName("orientation")
    val orientation: String? = "horizontal"
}
