/*
 * Describes a user page tab by its title and raw string id.
 */
package com.application.zomato.data

import com.application.zomato.user.profile.tabs.TabType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserPageTab(@SerializedName("title")
                  @Expose
                  val title: String,

                  @SerializedName("id")
                  @Expose
                  private val id: String) : Serializable {

    /**
     * Maps the raw id to a TabType by exact, case-sensitive constant name. Any id that matches no
     * constant yields TabType.INVALID instead of throwing.
     */
    fun getId(): TabType {
        var tabType: TabType
        try {
            tabType = TabType.valueOf(id)
        } catch (iae: IllegalArgumentException) {
            tabType = TabType.INVALID
        }

        return tabType
    }
}
