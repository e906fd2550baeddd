/*
 * Plan page section base for FAQ-style blocks, with heading, image, subheading, icon and buttons
 * filled by Gson from JSON; setters are private, and subclasses inherit these keys.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseFaqPlanSection: Sections() {

    @SerializedName("heading")
    @Expose
    var heading: String? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("subheading")
    @Expose
    var subheading: String? = null
        private set

    @SerializedName("cta_icon")
    @Expose
    var icon: String? = null
        private set

    /**
     * The plural action_buttons and singular action_button are separate keys, and each stays null
     * when absent.
     */
    @SerializedName("action_buttons")
    @Expose
    var actionButtons: List<ActionButton>? = null
        private set

    @SerializedName("action_button")
    @Expose
    var actionButton: ActionButton? = null
        private set

}
