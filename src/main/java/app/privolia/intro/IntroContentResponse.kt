/*
 * Gson model for the intro screen content. Every section (video snippet, benefits, two-button
 * action and background color) is optional and stays null when the JSON leaves it out.
 */
package app.privolia.intro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3

class IntroContentResponse {

    @Expose
    @SerializedName("video_text_snippet_type_3")
    val videoSnippet: VideoTextSnippetDataType3? = null

    @Expose
    @SerializedName("benefits")
    val benefits: BenefitsData? = null

    @Expose
    @SerializedName("action")
    val action: TwoButtonData? = null

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
}
