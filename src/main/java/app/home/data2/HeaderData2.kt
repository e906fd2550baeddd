/*
 * Carries the side menu header: title, subtitle, image, click action, right-side icons and a
 * bottom button, each read by Gson from its snake_case key.
 */
package app.home.data2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

public data class HeaderData2(
    @SerializedName("title")
    @Expose
    public val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    public val subtitle: TextData?,

    @SerializedName("click_action")
    @Expose
    public val clickAction: ActionItemData?,

    @SerializedName("image")
    @Expose
    public val image: ImageData?,

    @SerializedName("right_icons")
    @Expose
    private val icon: List<IconData>,

    @SerializedName("bottom_button")
    @Expose
    public val bottomButton: ButtonData
) {
    override fun toString(): String =
        "HeaderData(title=$title, subtitle=$subtitle, clickAction=$clickAction, image=$image, icon=$icon, bottomButton=$bottomButton)"
}
